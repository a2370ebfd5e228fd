/*
 * Each message, whatever it holds, triggers one read of the recorder's peak amplitude, which is
 * then pushed to the controller's record view on the looper given (the main looper in
 * RecordController).
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvelor.evdevan.chat.ui.voice.VoiceRecorder;

class AmplitudeHandler extends Handler {
	final RecordController controller;

	AmplitudeHandler(RecordController recordPresenter, Looper main) {
		super(main);
		controller = recordPresenter;
	}

	@Override
	public void handleMessage(Message msg) {
		int maxAmplitude = VoiceRecorder.getInstance().getMaxAmplitude();

		controller.recordView.setMaxAmplitude(maxAmplitude);
	}
}

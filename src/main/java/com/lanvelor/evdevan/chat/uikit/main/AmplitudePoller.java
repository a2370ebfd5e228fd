/*
 * Started on its own thread when recording begins, it posts an empty message to the controller's
 * main-thread handler about every 100 ms until the recorder stops reporting that it is recording.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.os.Message;

import com.lanvelor.evdevan.chat.ui.voice.VoiceRecorder;

class AmplitudePoller implements Runnable {
	final RecordController controller;

	AmplitudePoller(RecordController recordPresenter) {
		controller = recordPresenter;
	}

	@Override
	public void run() {
		while (VoiceRecorder.getInstance().isRecording()) {
			Message msg = controller.uiHandler.obtainMessage();
			controller.uiHandler.sendMessage(msg);
			// 0.1秒轮询一次
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}

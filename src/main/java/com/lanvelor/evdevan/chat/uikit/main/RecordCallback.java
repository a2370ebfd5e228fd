/*
 * Receives VoiceRecorder events for RecordController. A start spawns the amplitude poller thread,
 * a long-enough or timed-out recording is sent as a voice message, and a failure or cancel only
 * hides the overlay.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.chat.ui.voice.VoiceRecorderListener;

import java.io.File;

class RecordCallback implements VoiceRecorderListener {

	final RecordController controller;

	RecordCallback(RecordController recordPresenter) {
		controller = recordPresenter;
	}

	@Override
	public void onStart() {
		FNLog.i("recording start");
		// A new thread is made on each start; it ends by itself once isRecording turns false.
		new Thread(controller.amplitudeRunnable).start();
	}

	@Override
	public void onSuccess(String savePath, long duration) {
		FNLog.i("recording succ savepath: " + savePath + " duration: " + duration);

		// A duration of 0 deletes the file and shows a toast; a duration of 1 or more is sent.
		if (duration < 1) { // 录音时间过短
			new File(savePath).delete();
			FNLog.toast(controller.context, "录音时间过短");
		} else {
			controller.sendVoiceMsg(savePath, duration);
		}
	}

	@Override
	public void onTimeout(String savePath, long duration, int precent) {
		FNLog.i("recording time out: " + precent);
		controller.hideRecordView();

		controller.sendVoiceMsg(savePath, duration);
	}

	@Override
	public void onFail() {
		FNLog.i("recording fail");
		controller.hideRecordView();
	}

	@Override
	public void onCancel() {
		FNLog.i("cancel recording");
		controller.hideRecordView();
	}
}

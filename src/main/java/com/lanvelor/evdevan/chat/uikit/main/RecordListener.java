/*
 * Turns the overlay's gestures into VoiceRecorder calls. Start shows the overlay and records to a
 * newly generated path, while stop and cancel end the recording and hide the overlay. Each step
 * reports a start or end event to ChatUiHelper's listener when one is set.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.msg.MsgBuilder;
import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.voice.VoiceRecorder;
import com.lanvelor.evdevan.chat.uikit.listener.VoiceRecordCallback;

class RecordListener implements VoiceRecordCallback {
	final RecordController controller;

	RecordListener(RecordController recordPresenter) {
		controller = recordPresenter;
	}

	@Override
	public void onStopRecord() {
		VoiceRecorder.getInstance().stop();
		controller.hideRecordView();
		if (ChatUiHelper.eventListener != null) {
			ChatUiHelper.eventListener.onEvent("record_voice_end", null);
		}
	}

	@Override
	public void onStartRecord() {
		controller.showRecordView();
		String savePath = MsgBuilder.genVoicePath();
		VoiceRecorder.getInstance().start(savePath, 40000);
		if (ChatUiHelper.eventListener != null) {
			ChatUiHelper.eventListener.onEvent("record_voice_start", null);
		}
	}

	@Override
	public void onCancelRecord() {
		// Cancel calls cancel rather than stop, but reports the same end event.
		VoiceRecorder.getInstance().cancel();
		controller.hideRecordView();
		if (ChatUiHelper.eventListener != null) {
			ChatUiHelper.eventListener.onEvent("record_voice_end", null);
		}
	}

}

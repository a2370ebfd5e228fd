/*
 * Owns the voice-recording overlay for a chat view. init must run first to build the record view
 * and register with the VoiceRecorder singleton; onTouchRecord then stores the layer and button
 * the touches come from. RecordListener turns overlay gestures into start, stop and cancel,
 * RecordCallback reacts to recorder events, and AmplitudePoller with AmplitudeHandler feeds the
 * amplitude display. Voice messages go to whichever recent RecentManager reports as current at
 * send time.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgBuilder;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.ui.voice.VoiceRecorder;
import com.lanvelor.evdevan.chat.ui.voice.VoiceRecorderListener;
import com.lanvelor.evdevan.chat.uikit.impl.RecordViewImpl;
import com.lanvelor.evdevan.chat.uikit.listener.VoiceRecordCallback;
import com.lanvelor.evdevan.chat.uikit.listener.VoiceRecordView;

public class RecordController {
	private FrameLayout coverLayout = null;
	VoiceRecordView recordView = null;
	private View anchorView = null;
	Context context;

	private VoiceRecordCallback recordListener = new RecordListener(this);

	/**
	 * Bound to the main looper, so the poller thread's messages update the view on the UI thread.
	 */
	Handler uiHandler = new AmplitudeHandler(this, Looper.getMainLooper());

	Runnable amplitudeRunnable = new AmplitudePoller(this);

	/** 发送语音消息 */
	final void sendVoiceMsg(String voiceUrl, long voiceTime) {
		Msg msg = MsgBuilder.createMsgVoice(FNChat.get(RecentManager.class).getCurrentRecent(),
				voiceUrl, voiceTime);
		FNChat.get(MsgManager.class).sendMsg(msg);
	}

	/** 显示录音界面 */
	final void showRecordView() {
		// Clears the layer first so the same record view is never added twice; onTouchRecord must
		// already have set anchorView and coverLayout.
		hideRecordView();
		anchorView.setPressed(true);
		View v = (View) recordView;
		coverLayout.addView(v);
		coverLayout.setVisibility(View.VISIBLE);
	}

	/** 隐藏录音界面 */
	public void hideRecordView() {
		anchorView.setPressed(false);
		if (coverLayout != null) {
			coverLayout.setVisibility(View.GONE);
			coverLayout.removeAllViews();
		}
	}

	private VoiceRecorderListener recordCallback = new RecordCallback(this);

	/** 初始化界面 */
	public void init(Context ctx) {
		this.context = ctx;
		this.recordView = new RecordViewImpl(ctx);
		recordView.setListener(recordListener);

		// 录音回调
		VoiceRecorder.getInstance().setListener(recordCallback);
	}

	/** 录音事件 */
	public boolean onTouchRecord(FrameLayout mainLayout, View v, MotionEvent event) {
		this.coverLayout = mainLayout;
		this.anchorView = v;
		return recordView.onTouch(v, event);
	}
}

/*
 * Handles the send bar's callbacks for the current chat. Text is either sent or only stored
 * locally, touches go to the voice recorder, and an image path is compressed in the background
 * before it is sent.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgBuilder;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.util.MsgFilterUtil;
import com.lanvelor.evdevan.chat.uikit.listener.ItemCallback;

class ChatInputListener implements ItemCallback {
	final ChatUIView view;

	ChatInputListener(ChatUIView chatUIView) {
		view = chatUIView;
	}

	@Override
	public void onSelect(String itemData) {

		//如果发送的是敏感内容不发送到服务器，只在本地保存并更新该消息
		if (MsgFilterUtil.isRiskyMsg(itemData)) {
			Msg msg = MsgBuilder.createMsgText(view.getCurrentRecent(), itemData);
			FNChat.get(MsgManager.class).saveMsg(msg);

			FNChat.get(MsgManager.class).updateMsg(msg);
		} else {
			//过滤敏感词汇
			itemData = MsgFilterUtil.filterIllegalText(itemData);
			// Only the filtered text is sent; the original string is dropped.
			Msg msg = MsgBuilder.createMsgText(view.getCurrentRecent(), itemData);
			FNChat.get(MsgManager.class).sendMsg(msg);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// coverChat is the layer that RecordController places its recording overlay into.
		return view.voicePresenter.onTouchRecord(view.coverChat, v, event);
	}

	@Override
	public void onDelete(String path) {
		// The compressed copy goes to a freshly generated path, and ImageCompressTask sends that
		// path once compression succeeds.
		String targetPath = MsgBuilder.genImagePath();
		// 弹出progressDialog
		final ProgressDialog proDialog = ProgressDialog.show(view.getContext(), "", "请稍等...");
		proDialog.setCancelable(true);
		// 压缩图片
		ImageCompressTask compressTask = new ImageCompressTask(this, path, targetPath, proDialog);
		compressTask.execute();
	}
}

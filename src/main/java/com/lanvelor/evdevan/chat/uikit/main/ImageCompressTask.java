/*
 * Compresses a picked image off the main thread. When it finishes, it closes the progress dialog
 * and then either sends the result as an image message or shows an error toast.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgBuilder;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class ImageCompressTask extends AsyncTask<Void, Void, Boolean> {

	final ChatInputListener listener;

	private final String sourcePath;
	private final String targetPath;
	private final ProgressDialog dialog;

	ImageCompressTask(ChatInputListener chatInputListener, String source, String target, ProgressDialog proDialog) {
		listener = chatInputListener;

		sourcePath = source;
		targetPath = target;
		dialog = proDialog;
	}

	protected Boolean doInBackground(Void... params) {
		return MsgBuilder.scaleImage(sourcePath, targetPath, 960);
	}

	// 压缩完毕
	protected void onPostExecute(Boolean result) {
		// Dismissed first so the dialog closes on both success and failure; onPostExecute runs on
		// the main thread.
		dialog.dismiss();
		if (result) {
			// 图片压缩成功，发送图片消息
			Msg msg = MsgBuilder.createMsgImage(listener.view.getCurrentRecent(), targetPath);
			FNChat.get(MsgManager.class).sendMsg(msg);
		} else {
			FNLog.toast(listener.view.getContext(), "压缩图片错误");
		}
	}
}

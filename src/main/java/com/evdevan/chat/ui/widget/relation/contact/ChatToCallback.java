/*
 * Reports the outcome of the open-chat request made by ChatToClickListener: a failure toasts its
 * code and message using the listener's tab view context, while success goes to onChatSuccess.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class ChatToCallback extends FNCallbackSimple<Void> {
	final ChatToClickListener parent;

	ChatToCallback(ChatToClickListener chatToClickListener) {
		parent = chatToClickListener;
	}

	public void onChatSuccess(Void result) {
	}

	@Override
	public void onFail(int code, String msg) {
		FNLog.toast(parent.tabView.getContext(), "跳转私聊失败, code: " + code + ", msg: " + msg);
	}

	@Override
	public void onSucc(Void result) {
		onChatSuccess(result);
	}
}

package com.lanvelor.evdevan.chat.uikit.main;

import android.content.Context;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * Success is ignored. Failure shows the message as a toast using the stored context.
 */
class InviteMembersCallback extends FNCallbackSimple {
	final FriendSelectPanel presenter;

	private final Context context;

	InviteMembersCallback(FriendSelectPanel panel, Context context) {
		presenter = panel;
		this.context = context;
	}

	@SuppressWarnings("unused")
	public void onVoidDone(Void result) {
	}

	@Override
	public void onFail(int code, String msg) {
		FNLog.toast(context, msg);
	}

	@Override
	public void onSucc(Object result) {
		onVoidDone((Void) result);
	}
}

package com.lanvelor.evdevan.chat.uikit.main;

import android.content.Context;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * Behaves like VoidCallback: success is ignored and failure toasts the message.
 */
class VoidCallbackTwo extends FNCallbackSimple {
	final FriendSelectPanel presenter;

	private final Context context;

	VoidCallbackTwo(FriendSelectPanel presenter2, Context context2) {
		presenter = presenter2;
		context = context2;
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

/*
 * Group-query callback tied to a FriendSelectPanel. A failure shows the SDK's message as a toast
 * on the stored context, and a success is cast to MinGroup and passed to onGroupLoaded.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.content.Context;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinGroup;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class GroupInfoCallback extends FNCallbackSimple {
	final FriendSelectPanel presenter;

	private final Context context;

	GroupInfoCallback(FriendSelectPanel panel, Context context) {
		presenter = panel;
		this.context = context;
	}

	@SuppressWarnings("unused")
	public void onGroupLoaded(MinGroup result) {
	}

	@Override
	public void onFail(int code, String msg) {
		FNLog.toast(context, msg);
	}

	@Override
	public void onSucc(Object result) {
		onGroupLoaded((MinGroup) result);
	}
}

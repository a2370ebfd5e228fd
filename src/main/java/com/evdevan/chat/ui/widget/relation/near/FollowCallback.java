/*
 * Handles the follow request's result for one nearby user: failure toasts the code and message,
 * success toasts and marks that user followed.
 */
package com.evdevan.chat.ui.widget.relation.near;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class FollowCallback extends FNCallbackSimple<Void> {
	final FollowClickListener parent;
	private final UserInfo userInfo;

	FollowCallback(FollowClickListener followClickListener, UserInfo userInfo) {
		parent = followClickListener;
		this.userInfo = userInfo;
	}

	public void onFollowSuccess(Void result) {
		FNLog.toast(parent.relationNear.getContext(), "关注" + userInfo.nick + "成功");
		// The row's own UserInfo is changed in place, so the rebind after notifyDataSetChanged
		// shows the followed button and one more fan, e.g. 10 becoming 11.
		userInfo.isFollowed = true;
		userInfo.fansNum = userInfo.fansNum + 1;
        parent.relationNear.getXListViewAdapter().notifyDataSetChanged();
	}

	@Override
	public void onFail(int code, String msg) {
		FNLog.toast(parent.relationNear.getContext(), "请求失败, code: " + code + ", msg: " + msg);
	}

	@Override
	public void onSucc(Void result) {
		onFollowSuccess(result);
	}
}

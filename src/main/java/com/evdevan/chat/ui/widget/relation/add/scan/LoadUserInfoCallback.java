/*
 * Handles the reply to the user fetch that ScanController.loadData starts. A successful reply with
 * a usable user is stored on the controller and pushed to the Scan view. A failed reply and a
 * success with no real user each end in a different toast.
 */
package com.evdevan.chat.ui.widget.relation.add.scan;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class LoadUserInfoCallback implements FNCallback<UserInfo> {

	private final ScanController controller;

	LoadUserInfoCallback(ScanController controller) {
		this.controller = controller;
	}

	@Override
	public void callback(int code, String msg, UserInfo result) {
		handleUserInfoResult(code, msg, result);
	}

	void handleUserInfoResult(int code, String msg, UserInfo data) {
		if (code == FNCallback.CODE_SUCCEED) {
			// A successful call can still return no usable user: null data, a null uuid, or a uuid
			// of only whitespace all count as a user that does not exist.
			if (data != null && data.uuid != null && data.uuid.trim().length() > 0) {
				controller.userInfo = data;
				controller.scan.updateUserUi(controller.userInfo);
			} else {
				FNLog.toastCover(controller.scan.getContext(), "用户不存在");
			}
		} else {
			FNLog.toastCover(controller.scan.getContext(), "获取用户信息失败，code: " + code + ", msg: " + msg);
		}
	}
}

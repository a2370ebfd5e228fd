/*
 * Receives the result of a follow request that ScanController.follow starts. On success it marks
 * the scan page's follow button as followed. Any other code shows a toast with the code and
 * message, and the button stays as it was.
 */
package com.evdevan.chat.ui.widget.relation.add.scan;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class FollowCallback implements FNCallback<Void> {

	private final ScanController controller;

	FollowCallback(ScanController controller) {
		this.controller = controller;
	}

	@Override
	public void callback(int code, String msg, Void result) {
		handleFollowResult(code, msg, result);
	}

	void handleFollowResult(int code, String msg, Void data) {
		if (code == FNCallback.CODE_SUCCEED) {
			controller.scan.setFollowStatus(true);

		} else {
			FNLog.toastCover(controller.scan.getContext(), "关注失败，code： " + code + ", msg: " + msg);
		}
	}
}

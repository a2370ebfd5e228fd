/*
 * Handles the result of a cancel-up request for one photo. On success it decrements the photo's up
 * count, clears its up flag, and pushes both values and the photo into the controller's detail
 * view. On failure it shows a toast with the code and message.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class CancelUpCallback implements FNCallback {

	final HomePagePhotoController controller;
	private final PhotoInfo photoInfo;

	CancelUpCallback(HomePagePhotoController controller, PhotoInfo photoInfo) {
		this.controller = controller;
		this.photoInfo = photoInfo;
	}

	public void cancelUpResult(int code, String msg, Void data) {
		if (code == FNCallback.CODE_SUCCEED) {
			// The PhotoInfo object itself is changed before the view setters run, so the view
			// reads the new values; for example, an upNum of 5 becomes 4.
			photoInfo.upNum = photoInfo.upNum - 1;
			photoInfo.isUp = false;
			
			controller.homePagePhoto.setUpStatus(photoInfo.isUp);
			controller.homePagePhoto.setUpNum(photoInfo.upNum);
			controller.homePagePhoto.upateCurPhoto(photoInfo);
		} else {
			FNLog.toastCover(controller.homePagePhoto.getContext(), "取消点赞失败, code: " + code + ", msg: " + msg);
		}
	}

	@Override
	public void callback(int code, String msg, Object data) {
		cancelUpResult(code, msg, (Void) data);
	}
}

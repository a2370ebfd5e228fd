/*
 * Parses the image-list reply, tags every photo with the owner uid given at construction, then
 * forwards the list to UserImageListApi.handleResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

class UserImageListCallback implements ResponseCallback {

	final UserImageListApi api;
	private final FNCallback userCallback;
	/**
	 * Owner uid that is copied onto the photos; getImages passes its toUid here.
	 */
	private final String uuid;

	UserImageListCallback(UserImageListApi api, String uuid, FNCallback userCallback) {
		this.api = api;
		this.uuid = uuid;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String message, String json) {
		UserImageListResponse response = new UserImageListResponse(json);
		// 为每张图片填入所属用户uid
		if (response.photos != null && response.photos.size() > 0) {
			for (PhotoInfo photo : response.photos) {
				photo.uuid = this.uuid;
			}
		}
		api.handleResponse(status, message, response, response.photos, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		handleResponse(status, errmsg, (String) result);
	}

}

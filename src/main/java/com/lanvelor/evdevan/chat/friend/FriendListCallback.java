/*
 * Adapts a ResponseCallback for the friend list. The raw result is cast to a String and parsed
 * into a FriendListResponse. Its friends list is then passed, with the result code and message, to
 * FriendListApi.handleResponse for delivery to the caller's FNCallback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class FriendListCallback implements ResponseCallback {

	final FriendListApi api;
	private final FNCallback callback;

	FriendListCallback(FriendListApi api, FNCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	public void onFriendsResult(int resultCode, String resultStr, String data) {
		FriendListResponse response = new FriendListResponse(data);
		api.handleResponse(resultCode, resultStr, response, response.friends, callback);
	}

	@Override
	public void callback(int resultcode, String errString, Object result) {
		onFriendsResult(resultcode, errString, (String) result);
	}

}

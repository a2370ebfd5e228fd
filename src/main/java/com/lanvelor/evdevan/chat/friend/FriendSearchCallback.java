/*
 * Parses the friend-search reply text into a FriendSearchResponse and forwards its users list,
 * with status and message, to FriendSearchApi.handleResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class FriendSearchCallback implements ResponseCallback {

	final FriendSearchApi api;
	private final FNCallback userCallback;

	FriendSearchCallback(FriendSearchApi api, FNCallback userCallback) {
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String message, String json) {
		FriendSearchResponse response = new FriendSearchResponse(json);
		api.handleResponse(status, message, response, response.users, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		// Because of the cast to String, a non-String result fails with ClassCastException before
		// any parsing.
		handleResponse(status, errmsg, (String) result);
	}

}

/*
 * Parses the recommendation reply into a RecommendListResponse and forwards its users list, with
 * status and message, to RecommendListApi.handleResponse; replies for ShakeListApi take the same
 * route.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class RecommendListCallback implements ResponseCallback {

	final RecommendListApi api;
	private final FNCallback userCallback;

	RecommendListCallback(RecommendListApi api, FNCallback userCallback) {
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String message, String json) {
		RecommendListResponse response = new RecommendListResponse(json);
		api.handleResponse(status, message, response, response.users, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		// Non-String results fail this cast with ClassCastException.
		handleResponse(status, errmsg, (String) result);
	}

}

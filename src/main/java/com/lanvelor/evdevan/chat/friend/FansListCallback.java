/*
 * Bridges the network layer's ResponseCallback to the caller's FNCallback. The raw result is cast
 * to a String and parsed into a FansListResponse. Its fans list is then passed, with the result
 * code and message, to the API's handleResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class FansListCallback implements ResponseCallback {

	final FansListApi api;
	private final FNCallback callback;

	FansListCallback(FansListApi api, FNCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	public void onFansResult(int resultCode, String resultStr, String data) {
		FansListResponse response = new FansListResponse(data);
		api.handleResponse(resultCode, resultStr, response, response.fans, callback);
	}

	@Override
	public void callback(int resultcode, String errString, Object result) {
		onFansResult(resultcode, errString, (String) result);
	}

}

/*
 * Normalizes the home-page reply text, parses it into a UserHomePageResponse and forwards its user
 * object to UserHomePageApi.handleResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class UserHomePageCallback implements ResponseCallback {

	final UserHomePageApi api;
	private final FNCallback userCallback;

	UserHomePageCallback(UserHomePageApi api, FNCallback userCallback) {
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String message, String json) {
		if (json == null) {
			// A null body becomes an empty object, so neither the replace below nor the parse ever
			// sees null.
			json = "{}";
		}
		// 空数据以数组返回时改为空对象, 以便按对象解析
		json = json.replace("\"data\":[]", "\"data\":{}");
		// Example: {"data":[]} turns into {"data":{}} before this parse.
		UserHomePageResponse response = new UserHomePageResponse(json);
		api.handleResponse(status, message, response, response.user, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		handleResponse(status, errmsg, (String) result);
	}

}

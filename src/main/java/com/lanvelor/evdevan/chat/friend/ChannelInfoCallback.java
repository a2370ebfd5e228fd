/*
 * Turns the channel-info reply text into a ChannelInfoResponse and forwards its channelInfo field,
 * with status and message, to ChannelInfoApi.handleResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class ChannelInfoCallback implements ResponseCallback {

	final ChannelInfoApi api;
	private final FNCallback userCallback;

	ChannelInfoCallback(ChannelInfoApi api, FNCallback userCallback) {
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String message, String json) {
		if (json == null) {
			// A missing body is parsed as an empty object rather than passed on as null.
			json = "{}";
		}
		// 空数据以数组返回时改为空对象, 以便按对象解析
		json = json.replace("\"data\":[]", "\"data\":{}");
		// Example: {"data":[]} becomes {"data":{}}; the match is exact text, so "data": [] with a
		// space is left as it is.
		ChannelInfoResponse response = new ChannelInfoResponse(json);
		api.handleResponse(status, message, response, response.channelInfo, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		handleResponse(status, errmsg, (String) result);
	}

}

/*
 * Adapts the network callback for the channel-head request: the raw reply text is parsed as a
 * plain BaseResponse and handed to ChannelHeadApi.handleResponse with no data object.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class ChannelHeadCallback implements ResponseCallback{
	final ChannelHeadApi api;
	private final FNCallback userCallback;
	
	ChannelHeadCallback(ChannelHeadApi api, FNCallback userCallback){
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String errmsg, String jsonStr){
		BaseResponse response = new BaseResponse(jsonStr);
		api.handleResponse(status, errmsg, response, null, userCallback);
	}
	@Override
	public void callback(int status, String errmsg, Object result) {
		// The result is cast to String, so any other result type throws ClassCastException here.
		handleResponse(status, errmsg, (String)result);
	}
}

/*
 * Wraps the report reply text in a plain BaseResponse and calls ImageReportApi.handleResponse with
 * null as the data value.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class ImageReportCallback implements ResponseCallback{
	final ImageReportApi api;
	private final FNCallback userCallback;
	
	ImageReportCallback(ImageReportApi api, FNCallback userCallback){
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String errmsg, String jsonStr){
		BaseResponse response = new BaseResponse(jsonStr);
		api.handleResponse(status, errmsg, response, null, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		// Non-String results throw ClassCastException at this cast.
		handleResponse(status, errmsg, (String)result);
	}
}

/*
 * Parses the relation-operation reply as a plain BaseResponse and passes it to
 * RelationOperateApi.handleResponse with null as the data value.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class RelationOperateCallback implements ResponseCallback {

	final RelationOperateApi api;
	private final FNCallback userCallback;

	RelationOperateCallback(RelationOperateApi api, FNCallback userCallback) {
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String message, String json) {
		BaseResponse response = new BaseResponse(json);
		api.handleResponse(status, message, response, null, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		// Non-String results throw ClassCastException at this cast.
		handleResponse(status, errmsg, (String) result);
	}

}

/*
 * Parses the radar reply into a PeopleRadarResponse and forwards its users list, with status and
 * message, to PeopleRadarApi.handleResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class PeopleRadarCallback implements ResponseCallback {

	final PeopleRadarApi api;
	private final FNCallback userCallback;

	PeopleRadarCallback(PeopleRadarApi api, FNCallback userCallback) {
		this.api = api;
		this.userCallback = userCallback;
	}
	
	public void handleResponse(int status, String message, String json) {
		PeopleRadarResponse response = new PeopleRadarResponse(json);
		api.handleResponse(status, message, response, response.users, userCallback);
	}
	
	@Override
	public void callback(int status, String errmsg, Object result) {
		// A result that is not a String throws ClassCastException here.
		handleResponse(status, errmsg, (String) result);
	}

}

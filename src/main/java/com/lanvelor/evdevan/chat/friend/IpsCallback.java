/*
 * Parses the server-info reply into a ServerInfoResponse. It then hands that response's data, with
 * the result code and message, to IpsApi.handleResponse for delivery to the caller's FNCallback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class IpsCallback implements ResponseCallback {

	final IpsApi api;
	private final FNCallback callback;

	IpsCallback(IpsApi api, FNCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	public void onIpsResult(int resultCode, String resultStr, String data) {
		// an empty "data" array is turned into an empty object so it parses as ServerInfo
		String newData = String.valueOf(data).replace("\"data\":[]", "\"data\":{}");
		ServerInfoResponse response = new ServerInfoResponse(newData);
		api.handleResponse(resultCode, resultStr, response, response.data, callback);
	}

	@Override
	public void callback(int resultcode, String errString, Object result) {
		onIpsResult(resultcode, errString, (String) result);
	}

}

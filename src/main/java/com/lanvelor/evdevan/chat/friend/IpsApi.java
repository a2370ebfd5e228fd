/*
 * Fetches server info through a LoginRequest. uid and roleId are copied as they are, while ext is
 * sent as uuid and key is sent as token.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class IpsApi extends ApiBase {

	public void loadIps(String uid, String roleId, String ext, String key, FNCallback<ServerInfo> callback) {
		LoginRequest request = createRequest(LoginRequest.class);
		request.uid = uid;
		request.roleId = roleId;
		request.uuid = ext;
		request.token = key;
		post(request, new IpsCallback(this, callback));
	}

	@Override
	protected String getPath() {
		return "/service/getips";
	}

}

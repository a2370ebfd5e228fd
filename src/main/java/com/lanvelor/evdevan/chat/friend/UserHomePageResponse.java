/*
 * Home-page reply model; the JSON data object, not a list, maps onto one UserInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

public class UserHomePageResponse extends BaseResponse {
	@JsonField(name = "data")
	public UserInfo user;

	public UserHomePageResponse(String json) {
		super(json);
	}

}

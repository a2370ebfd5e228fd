/*
 * Reply model for the radar query, mapping the JSON data array onto a list of UserInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class PeopleRadarResponse extends BaseResponse {
	@JsonField(name = "data")
	public List<UserInfo> users;

	public PeopleRadarResponse(String json) {
		super(json);
	}

}

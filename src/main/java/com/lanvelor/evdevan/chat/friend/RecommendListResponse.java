/*
 * Reply model for recommendations and the shake list, mapping JSON data onto a list of UserInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class RecommendListResponse extends BaseResponse {
	@JsonField(name = "data")
	public List<UserInfo> users;

	public RecommendListResponse(String json) {
		super(json);
	}

}

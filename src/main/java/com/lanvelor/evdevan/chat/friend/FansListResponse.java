/*
 * Response wrapper that binds the JSON "data" member to a list of UserInfo. FansListCallback reads
 * this list as the fans.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class FansListResponse extends BaseResponse {

	@JsonField("data")
	public List<UserInfo> fans;

	public FansListResponse(String json) {
		super(json);
	}

}

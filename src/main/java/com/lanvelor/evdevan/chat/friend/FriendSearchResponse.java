/*
 * Reply model for friend search; the data field of the JSON body is mapped onto the users list of
 * UserInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class FriendSearchResponse extends BaseResponse {
	@JsonField(name = "data")
	public List<UserInfo> users;

	public FriendSearchResponse(String json) {
		super(json);
	}

}

/*
 * Response wrapper that binds the JSON "data" member to the list of FriendEntity items read by
 * FriendListCallback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;

import java.util.List;

public class FriendListResponse extends BaseResponse {

	@JsonField("data")
	public List<FriendEntity> friends;

	public FriendListResponse(String json) {
		super(json);
	}

}

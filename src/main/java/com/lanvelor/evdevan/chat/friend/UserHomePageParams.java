/*
 * Body for the home-page request, carrying the viewed user's uid as friend_uid.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class UserHomePageParams extends BaseRequest {

	@JsonField(name = "friend_uid")
	public String friendUid;
}

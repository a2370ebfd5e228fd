/*
 * Request body carrying only the nickname query, sent under the JSON key nickname.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class FriendSearchParams extends BaseRequest {

	@JsonField(name = "nickname")
	public String nickname;
	
}

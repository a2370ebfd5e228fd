/*
 * Reply body for a friend delete, adding the uid JSON field to BaseResponse's fields.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

public class FriendDeleteMsg extends BaseResponse {
	@JsonField(name = "uid")
	public String uid;

}

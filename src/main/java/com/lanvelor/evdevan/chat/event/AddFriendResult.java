/*
 * Add-friend response whose uid and name fill the Friend that AddFriendHandler builds; returnCode
 * and message are inherited from BaseResponse.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

public class AddFriendResult extends BaseResponse {
	public static int STATE_FAILED 		= -1;
	public static int STATE_ACCEPTED 	= 1;
	public static int STATE_PENDING 	= 2;

	@JsonField(name="uid")			public String uid;
	@JsonField(name="name")			public String name;
}

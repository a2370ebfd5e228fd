/*
 * Add-friend request body; uid and reason are serialised under the JSON names given and default to
 * empty strings.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class AddFriendRequest extends RequestEntity {
			@JsonField(name="uid")				public String	uid		= "";
			@JsonField(name="reason")			public String	reason	= "";
}

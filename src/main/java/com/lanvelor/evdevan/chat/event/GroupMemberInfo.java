/*
 * One member entry in group replies, made of a uid and a display name, which the group handlers
 * copy into MinUser.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class GroupMemberInfo extends FNEntity {
	@JsonField(name = "uid")
	public String uid;
	@JsonField(name = "name")
	public String name;
}

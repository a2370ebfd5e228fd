/*
 * Create request body with the group id and name under groupid and groupname, both empty strings
 * until set.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class GroupCreateRequest extends RequestEntity {
	@JsonField(name = "groupid")
	public String groupId = "";
	@JsonField(name = "groupname")
	public String groupName = "";

}

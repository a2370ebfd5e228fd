/*
 * Exit request body naming the group and the leaving uid, both empty strings by default.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class GroupExitRequest extends RequestEntity {
	@JsonField(name = "groupid")
	public String groupId = "";
	@JsonField(name = "uid")
	public String uid  = "";
}

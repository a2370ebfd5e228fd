/*
 * Invite request body holding the uids to add, the group id and the inviting uid; the two strings
 * start empty and uids starts null.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

import java.util.List;

public class GroupInviteRequest extends RequestEntity {
	@JsonField(name = "uids")
	public List<String> uids;
	@JsonField(name = "groupid")
	public String groupId = "";
	@JsonField(name = "fromuid")
	public String fromUid = "";
}

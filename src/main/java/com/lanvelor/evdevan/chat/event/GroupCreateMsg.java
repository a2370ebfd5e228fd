/*
 * Group create reply body with the sender, the group id and name, the owner, and the member list
 * read from the uids JSON key as uid and name pairs, added to BaseResponse's fields.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

import java.util.List;

public class GroupCreateMsg extends BaseResponse {

	@JsonField(name = "fromuid")
	public String fromUid;
	@JsonField(name = "fromname")
	public String fromName;
	@JsonField(name = "groupid")
	public String groupId;
	@JsonField(name = "groupname")
	public String groupName;
	@JsonField(name = "owneruid")
	public String ownerUid;
	@JsonField(name = "uids")
	public List<GroupMemberInfo> members;
}

/*
 * Group rename reply body with the renaming user's uid and name and the group's id and new name,
 * on top of BaseResponse's fields.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

public class GroupRenameMsg extends BaseResponse {
	@JsonField(name = "fromuid")
	public String fromUid;
	@JsonField(name = "fromname")
	public String fromName;
	@JsonField(name = "groupid")
	public String groupId;
	@JsonField(name = "groupname")
	public String groupName;

}

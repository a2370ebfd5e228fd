/*
 * Group exit reply body with the group id, the group name and the uid of the member who left, over
 * BaseResponse's fields.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

public class GroupExitMsg extends BaseResponse {
	@JsonField(name = "groupid")
	public String groupId;
	@JsonField(name = "groupname")
	public String groupName;
	@JsonField(name = "uid")
	public String uid;
	
}

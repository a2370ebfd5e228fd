/*
 * Relation request body: the acting user under from_uid, the target user under to_uid and the
 * action tag under act.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class RelationOperateParams extends BaseRequest {

	@JsonField(name = "from_uid")
	public String fromUid;
	@JsonField(name = "to_uid")
	public String toUid;
	@JsonField(name = "act")
	public String action;
}

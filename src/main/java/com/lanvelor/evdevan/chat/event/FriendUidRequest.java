/*
 * Request body that carries one uid under the JSON key uid, which is empty unless set.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class FriendUidRequest extends RequestEntity {
	@JsonField(name = "uid")
	public String uid = "";
}

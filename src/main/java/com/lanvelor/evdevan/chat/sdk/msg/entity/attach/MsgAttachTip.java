/*
 * Tip attachment carrying only an integer type read from the JSON key "type".
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity.attach;

import com.lanvelor.evdevan.chat.core.json.JsonField;

public class MsgAttachTip extends MsgAttach {

	@JsonField(key = "type")
	public int type;

}

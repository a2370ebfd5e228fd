/*
 * Voice attachment adding a duration and a listened flag that starts false.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity.attach;

import com.lanvelor.evdevan.chat.core.json.JsonField;

public class MsgAttachVoice extends MsgAttachFile {

	@JsonField(key = "duration")
	public long duration;

	@JsonField(key = "islisten")
	public boolean isListen = false;

}

/*
 * One entry of the offline list: the chat type, the other party, the time span of the stored
 * messages and their count, read from type, touid, start_time, end_time and num.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;

public class OfflineChatSummary extends FNEntity {

	@JsonField(name = "type")
	public ChatType chatType;
	@JsonField(name = "touid")
	public String toUid;
	@JsonField(name = "start_time")
	public long startTime;
	@JsonField(name = "end_time")
	public long endTime;
	@JsonField(name = "num")
	public int count;
}

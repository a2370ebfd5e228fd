/*
 * Payload of an offline group chat reply, read from touid, es and cl, where cl is the list of
 * group items.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

import java.util.List;

public class OfflineQunChatResult extends FNEntity {

	@JsonField(name = "touid")
	public String toUid;
	@JsonField(name = "es")
	public long expireTime;
	@JsonField(name = "cl")
	public List<OfflineQunChatItem> chatList;
}

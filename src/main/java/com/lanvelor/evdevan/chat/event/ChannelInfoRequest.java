/*
 * Request body naming a channel by id and display name, both JSON strings that default to empty.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class ChannelInfoRequest extends RequestEntity {
	@JsonField(name="channelid")			public String	channelId	= "";
	@JsonField(name="channelname")		public String	channelName	= "";
}

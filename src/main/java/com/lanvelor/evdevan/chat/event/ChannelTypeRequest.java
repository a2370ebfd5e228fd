/*
 * Request body naming a channel by id, name and type; channelType starts as ChannelType.UNDEFINE,
 * so the field holds a value even when the caller never sets a type.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

public class ChannelTypeRequest extends RequestEntity {
	@JsonField(name="channelid")			public String	channelId	= "";
	@JsonField(name="channelname")		public String	channelName	= "";
	@JsonField(name="channeltype")		public ChannelType	channelType	= ChannelType.UNDEFINE;
}

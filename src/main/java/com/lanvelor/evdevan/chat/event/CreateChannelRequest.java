/*
 * Create-channel request body filled by ChannelRequestFactory. The defaults are empty strings, an
 * UNDEFINE channel type, SaveType.SAVE and a join limit of -1, so every field holds a value even
 * when the request is built without the factory.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.recent.entity.SaveType;

public class CreateChannelRequest extends RequestEntity {
	@JsonField(name="fromuid")					public String		fromUid			= "";
	@JsonField(name="channelid")					public String		channelId		= "";
	@JsonField(name="channelname")				public String		channelName		= "";
	@JsonField(name="channeltype")				public ChannelType	channelType		= ChannelType.UNDEFINE;
	@JsonField(name="savetype")					public SaveType		saveType		= SaveType.SAVE;
	@JsonField(name="joinlimit")					public int			joinLimit		= -1;
}

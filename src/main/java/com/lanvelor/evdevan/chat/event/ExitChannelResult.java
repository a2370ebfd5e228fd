/*
 * Exit-channel response; uid becomes the ChannelChange fromId in ExitChannelHandler, while the
 * channel fields start empty or UNDEFINE.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

public class ExitChannelResult extends BaseResponse {
	@JsonField(name="uid")						public String			uid;
	@JsonField(name="channelid")					public String			channelId		= "";
	@JsonField(name="channelname")				public String			channelName		= "";
	@JsonField(name="channeltype")					public ChannelType		channelType		= ChannelType.UNDEFINE;
}

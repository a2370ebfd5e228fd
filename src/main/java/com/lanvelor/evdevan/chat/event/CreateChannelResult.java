/*
 * Create-channel response read by CreateChannelHandler. Channel id, name and type start as empty
 * or UNDEFINE, whereas fromUid, fromName, ownerUid and uids start null; of these, the handler
 * checks only uids for null before iterating.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

import java.util.List;

public class CreateChannelResult extends BaseResponse {
	@JsonField(name="fromuid")					public String			fromUid;
	@JsonField(name="fromname")					public String			fromName;
	@JsonField(name="channelid")					public String			channelId		= "";
	@JsonField(name="channelname")				public String			channelName		= "";
	@JsonField(name="channeltype")					public ChannelType		channelType		= ChannelType.UNDEFINE;
	@JsonField(name="owneruid")					public String			ownerUid;
	@JsonField(name="uids")						public List<ChannelMember> uids;
}

/*
 * Join-channel response read by JoinChannelHandler. Every string field and the channel type start
 * with a non-null default, but the uids list starts null, which is why the handler checks it. Its
 * elements are GroupMemberInfo, not the ChannelMember used for channel creation.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

import java.util.List;

public class JoinChannelResult extends BaseResponse {
	@JsonField(name="fromuid")				public String 		fromUid		= "";
	@JsonField(name="fromname")				public String 		fromName	= "";
	@JsonField(name="owneruid")				public String		ownerUid	= "";
	@JsonField(name="channelid")				public String		channelId	= "";
	@JsonField(name="channelname")			public String		channelName	= "";
	@JsonField(name="channeltype")			public ChannelType	channelType	= ChannelType.UNDEFINE;
	@JsonField(name="uids")					public List<GroupMemberInfo> 	uids;
}

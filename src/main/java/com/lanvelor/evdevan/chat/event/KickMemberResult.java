/*
 * Kick-member response read by KickMemberHandler; uids lists members as GroupMemberInfo and starts
 * null, as do fromUid and fromName, while the channel fields default to empty strings or UNDEFINE.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

import java.util.List;

public class KickMemberResult extends BaseResponse {
	@JsonField(name="fromuid")				public String 			fromUid;
	@JsonField(name="fromname")				public String 			fromName;
	@JsonField(name="channelid")				public String			channelId	= "";
	@JsonField(name="channelname")			public String			channelName	= "";
	@JsonField(name="channeltype")			public ChannelType		channelType = ChannelType.UNDEFINE;
	@JsonField(name="uids")					public List<GroupMemberInfo> 	uids;
}

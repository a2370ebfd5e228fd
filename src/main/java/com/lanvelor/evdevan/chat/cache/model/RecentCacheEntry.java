/*
 * One cached conversation with its messages; fillEntry sets the user, the channel or at most nine
 * members, according to chat type.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.List;

class RecentCacheEntry {
	Recent recent;
	MsgCache msgCache;
	UserInfo user;
	ChannelInfo channel;
	List<MinMember> groupMembers;								//群成员
}

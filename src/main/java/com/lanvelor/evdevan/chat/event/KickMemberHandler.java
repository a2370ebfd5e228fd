/*
 * Builds a ChannelChange from a kick-member response, with the listed members converted to MinUser
 * entries. It then reports only the return code and message to the request's callback, with null
 * data. Unlike the join, exit and create handlers, it posts nothing through EventDispatcher.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.ArrayList;

public class KickMemberHandler extends ResponseHandler<KickMemberResult> {
	
	@Override
	public void handle(final String cacheKey, final KickMemberResult r)
	{
		ChannelChange info = new ChannelChange();
		info.fromId 		= r.fromUid;
		info.fromName 		= r.fromName;
		info.channelId 		= r.channelId;
		info.channelName	= r.channelName;
		info.channelType	= r.channelType;
		if (r.uids != null) {
			info.members = new ArrayList<MinUser>();
			for (GroupMemberInfo gmi : r.uids) {
				MinUser du = new MinUser();
				du.uuid = gmi.uid;
				du.nick = gmi.name;
				info.members.add(du);
			}
		}
		// The state constant comes from GroupChange, not ChannelChange, so changes to
		// GroupChange's constants change this value.
		info.state = GroupChange.STATE_KICK;
		if (r.returnCode == 0) {
			//成功
			if (RequestCache.isCacheKey(cacheKey)) {
				RequestCache.dispatch(cacheKey, FNCallback.CODE_SUCCEED, r.message, null);
			}
		} else {
			//失败
			if (RequestCache.isCacheKey(cacheKey)) {
				RequestCache.dispatch(cacheKey, FNCallback.CODE_FAILED, r.message, null);
			}
		}
	}
}

/*
 * Turns a join-channel response into a STATE_JOIN ChannelChange carrying the sender, owner and
 * channel fields, plus a MinUser for each GroupMemberInfo in uids. A zero return code posts the
 * change through EventDispatcher and then notifies the callback; a non-zero code only notifies it.
 * Unlike the create handler, the callback receives null rather than the change.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.ArrayList;

public class JoinChannelHandler extends ResponseHandler<JoinChannelResult> {

	@Override
	public void handle(final String cacheKey, final JoinChannelResult r)
	{
		ChannelChange info = new ChannelChange();
		info.fromId 		= r.fromUid;
		info.fromName 		= r.fromName;
		info.channelId 		= r.channelId;
		info.channelName 	= r.channelName;
		info.channelType 	= r.channelType;
		info.ownerId		= r.ownerUid;
		if (r.uids != null) {
			info.members = new ArrayList<MinUser>();
			// Each GroupMemberInfo's uid and name are copied into the MinUser's uuid and nick.
			for (GroupMemberInfo gmi : r.uids) {
				MinUser du = new MinUser();
				du.uuid = gmi.uid;
				du.nick = gmi.name;
				info.members.add(du);
			}
		}
		info.state = ChannelChange.STATE_JOIN;
		if (r.returnCode == 0) {
			//成功
			EventDispatcher.post(info);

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

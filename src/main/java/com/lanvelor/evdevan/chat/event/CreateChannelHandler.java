/*
 * Converts a create-channel response into a ChannelChange with state STATE_CREATE, copying the
 * sender, channel and owner fields and mapping each ChannelMember to a MinUser. The same
 * ChannelChange reaches the request's callback on both success and failure. Only a zero return
 * code also posts it through EventDispatcher, and that post comes before the callback.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.ArrayList;

public class CreateChannelHandler extends ResponseHandler<CreateChannelResult> {

	@Override
	public void handle(final String cacheKey, final CreateChannelResult r)
	{
		ChannelChange info = new ChannelChange();
		info.fromId 		= r.fromUid;
		info.fromName 		= r.fromName;
		info.channelId 		= r.channelId;
		info.channelName 	= r.channelName;
		info.channelType 	= r.channelType;
		info.ownerId		= r.ownerUid;
		// When the response has no uids, members keeps whatever ChannelChange initialised it to;
		// an empty list yields an empty members list.
		if (r.uids != null) {
			info.members = new ArrayList<MinUser>();
			for (ChannelMember cm : r.uids) {
				MinUser du = new MinUser();
				du.uuid = cm.uid;
				du.nick = cm.name;
				info.members.add(du);
			}
		}
		info.state = ChannelChange.STATE_CREATE;
		if (r.returnCode == 0) {
			//成功
			EventDispatcher.post(info);

			if (RequestCache.isCacheKey(cacheKey)) {
				RequestCache.dispatch(cacheKey, FNCallback.CODE_SUCCEED, r.message, info);
			}
		} else {
			//失败
			if (RequestCache.isCacheKey(cacheKey)) {
				RequestCache.dispatch(cacheKey, FNCallback.CODE_FAILED, r.message, info);
			}
		}
	}
}

/*
 * Turns an exit-channel response into a STATE_EXIT ChannelChange whose fromId is the response uid
 * and which has no member list. Only a zero return code posts it through EventDispatcher; in
 * either case the callback gets the code and message.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;

public class ExitChannelHandler extends ResponseHandler<ExitChannelResult> {
	
	@Override
	public void handle(final String cacheKey, final ExitChannelResult r)
	{
		ChannelChange info = new ChannelChange();
		info.channelId 		= r.channelId;
		info.channelName	= r.channelName;
		info.channelType	= r.channelType;
		info.fromId			= r.uid;
		info.state			= ChannelChange.STATE_EXIT;

		if (r.returnCode == 0) {
			//成功
			EventDispatcher.post(info);

			if (RequestCache.isCacheKey(cacheKey)) {
				// The callback receives null data even on success, so channel details reach
				// listeners only through the posted ChannelChange.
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

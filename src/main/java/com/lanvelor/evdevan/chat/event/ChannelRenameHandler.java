/*
 * Turns a channel rename reply into a ChannelChange marked as a name change. The change is
 * published through EventDispatcher only when returnCode is 0, and any callback cached under
 * respId is told success or failure.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;

public class ChannelRenameHandler extends ResponseHandler<ChannelRenameMsg> {

	@Override
	public void handle(String respId, ChannelRenameMsg msg) {
		ChannelChange change = new ChannelChange();
		change.fromId = msg.fromUid;
		change.fromName = msg.fromName;
		change.channelId = msg.channelId;
		change.channelName = msg.channelName;
		change.channelType = msg.channelType;
		change.state = ChannelChange.STATE_CHANGE_NAME;

		// Zero means success. Any other code skips the event and only reports failure, with the
		// server message, to a waiting callback.
		if(msg.returnCode == 0) {
			EventDispatcher.dispatch(change);

			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_SUCCEED, msg.message, null);
			}
		} else {
			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_FAILED, msg.message, null);
			}
		}
	}
}

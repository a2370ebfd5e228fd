/*
 * Assembles a CreateChannelRequest for the current session user, copying every argument, joinLimit
 * included, unchanged into the matching field.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.recent.entity.SaveType;

public class ChannelRequestFactory {

	public static RequestEntity createChannel(String channelId, String channelName,
			ChannelType channelType, SaveType saveType, int joinLimit) {
		CreateChannelRequest req = new CreateChannelRequest();
		// The sender id is read from ChatSession at call time, so a session user must already be
		// set.
		req.fromUid 	= ChatSession.getUser().uuid;
		req.channelId 	= channelId;
		req.channelName = channelName;
		req.channelType = channelType;
		req.saveType 	= saveType;
		req.joinLimit 	= joinLimit;

		return req;
	}
}

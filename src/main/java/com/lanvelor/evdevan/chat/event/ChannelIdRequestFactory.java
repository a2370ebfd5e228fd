/*
 * Wraps a channel id in a ChannelIdRequest and returns it typed as the generic RequestEntity.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class ChannelIdRequestFactory {

	public static RequestEntity createChannelIdRequest(String channelId) {
		ChannelIdRequest req = new ChannelIdRequest();
		req.channelId = channelId;
		return req;
	}
}

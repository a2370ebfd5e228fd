/*
 * Builds a ChannelUidsRequest that holds the caller's list reference itself, so later changes to
 * that list show up in the request.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

import java.util.List;

public class ChannelUidsRequestFactory {

	public static RequestEntity createChannelWithUids(String channelId, List<String> uids) {
		ChannelUidsRequest req = new ChannelUidsRequest();
		req.channelId = channelId;
		req.uids = uids;
		return req;
	}
}

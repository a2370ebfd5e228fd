/*
 * Builds a channel info request from a channel id and name; a null name gets a default, and the
 * name is trimmed and cut to 32 characters.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class ChannelRequests {

	public static RequestEntity create(String channelId, String channelName) {
		// Trimming comes before the length check, so a blank name becomes empty rather than the
		// default, and a 40-character name keeps its first 32.
		String channelNameTemp = channelName == null ? "频道" : channelName;
		channelNameTemp = channelNameTemp.trim();
		if(channelNameTemp.length() > 32) {
			channelNameTemp = channelNameTemp.substring(0, 32);
			Logger.log("字数超32限制, 已截断");
		}

		ChannelInfoRequest request = new ChannelInfoRequest();
		request.channelId = channelId;
		request.channelName = channelNameTemp;

		return request;
	}
}

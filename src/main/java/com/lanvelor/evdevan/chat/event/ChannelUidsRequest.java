/*
 * Request body pairing a channel id with a list of user ids; unlike channelId, uids has no default
 * and stays null until set.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

import java.util.List;

public class ChannelUidsRequest extends RequestEntity {
	@JsonField(name="uids")						public List<String>	uids;
	@JsonField(name="channelid")					public String		channelId		= "";
}

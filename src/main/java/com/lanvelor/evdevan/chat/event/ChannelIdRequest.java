/*
 * Request body carrying only a channel id under the JSON key channelid, empty by default.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class ChannelIdRequest extends RequestEntity {
	@JsonField(name="channelid")	public String channelId	= "";
}

/*
 * Request body for the channel-head change; the annotations give the JSON keys channelid and
 * head_img_url.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class ChannelHeadParams extends BaseRequest{
	@JsonField(name = "channelid")
	public String channelId;
	@JsonField(name = "head_img_url")
	public String headImgUrl;
}

/*
 * Response wrapper that binds the JSON "data" member to a ChannelInfo. The raw JSON string is
 * handed to the BaseResponse constructor.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;

public class ChannelInfoResponse extends BaseResponse {

    @JsonField("data")
    public ChannelInfo channelInfo;

    public ChannelInfoResponse(String json) {
        super(json);
    }

}

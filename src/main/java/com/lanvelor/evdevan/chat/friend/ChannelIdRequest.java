/*
 * Request body carrying a single channel id, sent under the JSON key "channelid".
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class ChannelIdRequest extends BaseRequest {

    @JsonField("channelid")
    public String channelId;

}

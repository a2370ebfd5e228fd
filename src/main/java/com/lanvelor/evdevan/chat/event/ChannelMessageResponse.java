/*
 * Incoming channel message as parsed from JSON; its fields use the same keys as
 * ChannelMessageBody, and ChannelMessageConverter reads the channel fields and msgData from it.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

public class ChannelMessageResponse extends BaseResponse {

    @JsonField(name = "fromuid")
    public String fromUid = "";

    @JsonField(name = "fromname")
    public String fromName = "";

    @JsonField(name = "channelid")
    public String channelId = "";

    @JsonField(name = "channelname")
    public String channelName = "";

    /**
     * Starts as UNDEFINE; the converter stores its numeric value as the received Msg's subType.
     */
    @JsonField(name = "channeltype")
    public ChannelType channelType = ChannelType.UNDEFINE;

    @JsonField(name = "msgtype")
    public int msgType = 0;

    @JsonField(name = "msgdata")
    public String msgData = "";

    @JsonField(name = "msgid")
    public String msgId = "";
}

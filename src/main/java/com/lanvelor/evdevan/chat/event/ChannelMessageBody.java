/*
 * Outgoing channel message request; each field is serialized under the lowercase JSON key in its
 * annotation, and ChannelMessageConverter fills it from a Msg.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

/**
 * 渠道消息请求协议
 */
public class ChannelMessageBody extends RequestEntity {

    @JsonField(name = "fromuid")
    public String fromUid = "";

    @JsonField(name = "fromname")
    public String fromName = "";

    @JsonField(name = "channelid")
    public String channelId = "";

    @JsonField(name = "channelname")
    public String channelName = "";

    @JsonField(name = "channeltype")
    public ChannelType channelType = ChannelType.UNDEFINE;

    /**
     * Numeric value of the message type; the full message itself travels as JSON text in msgData.
     */
    @JsonField(name = "msgtype")
    public int msgType = 0;

    @JsonField(name = "msgdata")
    public String msgData = "";

    @JsonField(name = "msgid")
    public String msgId = "";
}

/*
 * Holds a channel-rename event read from JSON: who renamed the channel, which channel it is, its
 * new name and its type, each field bound to a lower-case JSON key.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;

public class ChannelRenameMsg extends BaseResponse {

    /**
     * Unlike the message classes, fromUid and fromName start as null, not empty.
     */
    @JsonField(name = "fromuid")
    public String fromUid;

    @JsonField(name = "fromname")
    public String fromName;

    @JsonField(name = "channelid")
    public String channelId = "";

    @JsonField(name = "channelname")
    public String channelName = "";

    /**
     * Starts as UNDEFINE rather than null.
     */
    @JsonField(name = "channeltype")
    public ChannelType channelType = ChannelType.UNDEFINE;
}

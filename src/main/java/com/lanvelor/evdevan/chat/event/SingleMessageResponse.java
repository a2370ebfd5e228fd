/*
 * Incoming one-to-one message parsed from JSON; SingleMessageConverter reads fromUid and msgData
 * from it.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

/**
 * 单聊信息回调
 */
public class SingleMessageResponse extends BaseResponse {

    @JsonField(name = "fromuid")
    public String fromUid = "";

    @JsonField(name = "fromname")
    public String fromName = "";

    /**
     * Receiver uid; the converter uses fromUid, not this, for the received Msg's toId.
     */
    @JsonField(name = "touid")
    public String toUid = "";

    @JsonField(name = "msgtype")
    public int msgType = 0;

    @JsonField(name = "msgdata")
    public String msgData = "";

    @JsonField(name = "msgid")
    public String msgId = "";
}

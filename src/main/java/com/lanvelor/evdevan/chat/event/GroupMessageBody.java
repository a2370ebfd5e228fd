/*
 * Outgoing group message request filled by GroupMessageConverter; it matches the channel body but
 * is keyed by group id and name and has no channel type.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

/**
 * 群组发送消息协议
 */
public class GroupMessageBody extends RequestEntity {

    @JsonField(name = "fromuid")
    public String fromUid = "";

    @JsonField(name = "fromname")
    public String fromName = "";

    @JsonField(name = "groupid")
    public String groupId = "";

    @JsonField(name = "groupname")
    public String groupName = "";

    @JsonField(name = "msgtype")
    public int msgType = 0;

    /**
     * Serialized JSON of the whole Msg, not just its text.
     */
    @JsonField(name = "msgdata")
    public String msgData = "";

    @JsonField(name = "msgid")
    public String msgId = "";
}

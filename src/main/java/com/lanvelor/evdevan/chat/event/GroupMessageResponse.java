/*
 * Incoming group message parsed from JSON with the same keys as GroupMessageBody;
 * GroupMessageConverter uses groupId, groupName and msgData.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

/**
 * 群组消息回调
 */
public class GroupMessageResponse extends BaseResponse {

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
     * Holds the JSON text of the whole Msg, which the converter parses with fromJson.
     */
    @JsonField(name = "msgdata")
    public String msgData = "";

    @JsonField(name = "msgid")
    public String msgId = "";
}

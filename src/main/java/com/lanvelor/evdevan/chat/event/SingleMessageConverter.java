/*
 * Converts between Msg and the one-to-one wire format: outgoing messages become SendMsgRequest
 * objects, and incoming SingleMessageResponse objects become received Msg objects.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;

public class SingleMessageConverter {

    public static RequestEntity toSingleMessage(Msg msg) {
        // Cuts msg.content to 2000 characters in place before toJson, so the truncation shows in
        // both the caller's Msg and msgData.
        if (msg.content != null && msg.content.length() > 2000) {
            msg.content = msg.content.substring(0, 2000);
            Logger.log("字数超2000限制, 已截断");
        }

        SendMsgRequest single = new SendMsgRequest();
        single.toUid = msg.toId;
        single.fromUid = msg.fromId;
        single.fromName = msg.fromName;
        single.msgType = msg.msgType.getValue();
        single.msgId = msg.msgId;
        single.msgData = msg.toJson().toString();
        return single;
    }

    public static Msg fromSingleMessage(SingleMessageResponse resp) {
        Msg msg = new Msg();
        msg.fromJson(resp.msgData);
        // toId is set to the sender's uid, not to the response's toUid.
        msg.toId = resp.fromUid;
        msg.direct = MsgDir.RECEIVE;
        msg.chatType = ChatType.SINGLE;
        msg.time = System.currentTimeMillis();
        return msg;
    }
}

/*
 * Converts between Msg and the group wire format, mirroring ChannelMessageConverter without a
 * channel type.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;

public class GroupMessageConverter {

    public static RequestEntity toGroupMessage(Msg msg) {
        // Shortens msg.content in place to 2000 characters before serialization, so both the
        // caller's Msg and msgData carry the cut text.
        if (msg.content != null && msg.content.length() > 2000) {
            msg.content = msg.content.substring(0, 2000);
            Logger.log("字数超2000限制, 已截断");
        }

        GroupMessageBody group = new GroupMessageBody();
        group.groupId = msg.toId;
        group.groupName = msg.toName;
        group.fromUid = msg.fromId;
        group.fromName = msg.fromName;
        group.msgType = msg.msgType.getValue();
        group.msgId = msg.msgId;
        group.msgData = msg.toJson().toString();
        return group;
    }

    public static Msg fromGroupMessage(GroupMessageResponse resp) {
        Msg msg = new Msg();
        // Sender fields come only from msgData; the response's fromUid and fromName are not
        // copied.
        msg.fromJson(resp.msgData);
        msg.toId = resp.groupId;
        msg.toName = resp.groupName;
        msg.direct = MsgDir.RECEIVE;
        msg.chatType = ChatType.GROUP;
        // Local receive time, set after fromJson and so overriding any parsed time.
        msg.time = System.currentTimeMillis();
        return msg;
    }
}

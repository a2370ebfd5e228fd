/*
 * Maps chat messages to and from the channel wire format: outgoing Msg objects become
 * ChannelMessageBody requests, and incoming ChannelMessageResponse objects become received Msg
 * objects for ChannelMessageHandler.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;

public class ChannelMessageConverter {

    public static RequestEntity toChannelMessage(Msg msg) {
        // Truncates the caller's Msg in place before toJson runs, so the 2000-character cap also
        // applies to msgData; a 2500-character text keeps only its first 2000 characters.
        if (msg.content != null && msg.content.length() > 2000) {
            msg.content = msg.content.substring(0, 2000);
            Logger.log("字数超2000限制, 已截断");
        }

        ChannelMessageBody channel = new ChannelMessageBody();
        channel.channelId = msg.toId;
        channel.channelName = msg.toName;
        channel.channelType = ChannelType.valueOf(msg.subType);
        channel.fromUid = msg.fromId;
        channel.fromName = msg.fromName;
        channel.msgType = msg.msgType.getValue();
        channel.msgId = msg.msgId;
        channel.msgData = msg.toJson().toString();
        return channel;
    }

    public static Msg fromChannelMessage(ChannelMessageResponse resp) {
        Msg msg = new Msg();
        msg.fromJson(resp.msgData);
        msg.toId = resp.channelId;
        msg.toName = resp.channelName;
        msg.subType = resp.channelType.getValue();
        msg.direct = MsgDir.RECEIVE;
        msg.chatType = ChatType.CHANNEL;
        // Stamped with the local clock after fromJson, so it replaces any time read from msgData.
        msg.time = System.currentTimeMillis();
        return msg;
    }
}

/*
 * Creates or fills a ChannelInfo from a Recent entry, copying its toId and toName into the channel
 * id and name.
 */
package com.lanvelor.evdevan.chat.sdk.channel;

import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

public class ChannelBuilder {

    public static ChannelInfo createChannel(Recent recent) {
        ChannelInfo channel = new ChannelInfo();
        fillChannel(channel, recent);
        return channel;
    }

    public static ChannelInfo fillChannel(ChannelInfo channel, Recent recent) {
        channel.channelId = recent.toId;
        channel.channelName = recent.toName;
        // subType is matched by numeric value, so an unknown value such as 99 becomes UNDEFINE
        // instead of throwing.
        channel.channelType = ChannelType.valueOf(recent.subType);
        return channel;
    }

}

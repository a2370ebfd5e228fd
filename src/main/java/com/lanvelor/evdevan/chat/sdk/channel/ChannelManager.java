/*
 * Channel operations. Each asynchronous method returns an FNCallbackHolder, through which the
 * caller sets a callback or cancels the task. Methods typed Void carry no result object.
 * getChannelInfo returns its result directly without a holder.
 */
package com.lanvelor.evdevan.chat.sdk.channel;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.channel.entity.MinChannel;

import java.util.List;

public interface ChannelManager {

    FNCallbackHolder<Void> changeChannelIcon(String channelId, String avatar);

    FNCallbackHolder<Void> changeChannelName(String channelId, String channelName);

    /**
     * 退出频道
     */
    FNCallbackHolder<Void> exitChannel(String channelId);

    FNCallbackHolder<ChannelInfo> fetchChannelInfo( String channelId);

    ChannelInfo getChannelInfo(String channelId);

    /**
     * On success the holder's callback receives a MinChannel.
     */
    FNCallbackHolder<MinChannel> joinChannel( String channelId, String password, ChannelType channelType);

    /**
     * 踢出频道成员
     */
    FNCallbackHolder<Void> kickMembers( String channelId, List<String> memberIds);
}

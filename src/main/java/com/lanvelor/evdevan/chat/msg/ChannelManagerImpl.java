/*
 * Each operation returns a holder from getCallback or send, and the caller attaches its result
 * handling to it. Rename, exit, join and kick build a request object from a factory and hand it to
 * send. The icon change and the info fetch call HTTP APIs from RequestManager and feed the answer
 * into the holder. A fetched channel is written to the channels table and both caches before the
 * callback runs, so getChannelInfo called inside the callback already sees it.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.ChannelCache;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.core.JoinLimitConfig;
import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.ChannelTable;
import com.lanvelor.evdevan.chat.event.ChannelIdRequestFactory;
import com.lanvelor.evdevan.chat.event.ChannelRequestFactory;
import com.lanvelor.evdevan.chat.event.ChannelRequests;
import com.lanvelor.evdevan.chat.event.ChannelUidsRequestFactory;
import com.lanvelor.evdevan.chat.friend.ChannelHeadApi;
import com.lanvelor.evdevan.chat.friend.ChannelInfoApi;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManager;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.channel.entity.MinChannel;
import com.lanvelor.evdevan.chat.sdk.msg.TypeUtil;

import java.util.List;
import java.util.Locale;

/**
 * Channels: join (the create request, which joins a channel that exists), rename, kick and exit as MQTT
 * requests; the channel's info and icon over HTTP, the info kept in the channels table and the caches.
 */
public class ChannelManagerImpl extends BaseManager implements ChannelManager {

    @Override
    public FNCallbackHolder<Void> changeChannelIcon(String channelId, String avatar) {
        ResultCallback callback = getCallback();
        // The method reference passes the API's code, message and data to the holder unchanged.
        RequestManager.getHost().get(ChannelHeadApi.class).modifyChannelHead(channelId, avatar, callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<Void> changeChannelName(String channelId, String channelName) {
        return send(ChannelRequests.create(channelId, channelName));
    }

    @Override
    public FNCallbackHolder<Void> exitChannel(String channelId) {
        return send(ChannelIdRequestFactory.createChannelIdRequest(channelId));
    }

    @Override
    public FNCallbackHolder<ChannelInfo> fetchChannelInfo(String channelId) {
        final ResultCallback callback = getCallback();
        RequestManager.getHost().get(ChannelInfoApi.class).getChannelInfo(channelId, new FNCallback<ChannelInfo>() {
            @Override
            public void callback(int code, String msg, ChannelInfo info) {
                // A failed call or a null info leaves the table and caches untouched, but the
                // callback is still answered with the code and message.
                if (code == FNCallback.CODE_SUCCEED && info != null) {
                    DatabaseManager.getInstance().get(ChannelTable.class).saveChannel(info);
                    CacheManager.getInstance().get(ChannelCache.class).putChannel(info);
                    CacheManager.getInstance().get(RecentCache.class).updateChannel(info);
                }
                callback.onResult(code, msg, info);
            }
        });
        return callback;
    }

    @Override
    public ChannelInfo getChannelInfo(String channelId) {
        // Only the cache is read and no request is made, so a channel that was never fetched may
        // be missing.
        return CacheManager.getInstance().get(ChannelCache.class).getChannel(channelId);
    }

    /** The type names the channel and sets its save type and join limit. The password is not sent. */
    @Override
    public FNCallbackHolder<MinChannel> joinChannel(String channelId, String password, ChannelType channelType) {
        // The join limit key comes from the enum constant's name in lower case: a constant named
        // ABC would read set_join_limit_abc. Locale.US keeps the lower-casing the same in locales
        // such as Turkish.
        return send(ChannelRequestFactory.createChannel(channelId, channelType.getName(), channelType,
                TypeUtil.getChannelSaveType(channelType),
                JoinLimitConfig.getInt("set_join_limit_" + channelType.name().toLowerCase(Locale.US))));
    }

    @Override
    public FNCallbackHolder<Void> kickMembers(String channelId, List<String> memberIds) {
        return send(ChannelUidsRequestFactory.createChannelWithUids(channelId, memberIds));
    }
}

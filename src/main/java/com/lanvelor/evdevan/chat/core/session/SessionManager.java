/*
 * Fetches the chat messages that arrived while the user was offline and passes them on as received
 * messages. start reads the last receive time from ConfigTable and asks OfflineListApi for the
 * conversations with messages since then. For each summary it calls the API for that chat type,
 * converts the reply into Msg objects, and passes them to received. received drops the messages
 * RecentCache already holds and dispatches the rest as one MsgChange. Each conversation's reply is
 * handled on its own, so one start can produce several events.
 */
package com.lanvelor.evdevan.chat.core.session;

import android.content.Context;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.ConfigTable;
import com.lanvelor.evdevan.chat.event.ChannelMessageConverter;
import com.lanvelor.evdevan.chat.event.GroupMessageConverter;
import com.lanvelor.evdevan.chat.event.SingleMessageConverter;
import com.lanvelor.evdevan.chat.friend.OfflineChannelChatApi;
import com.lanvelor.evdevan.chat.friend.OfflineChannelChatItem;
import com.lanvelor.evdevan.chat.friend.OfflineChatApi;
import com.lanvelor.evdevan.chat.friend.OfflineChatSummary;
import com.lanvelor.evdevan.chat.friend.OfflineListApi;
import com.lanvelor.evdevan.chat.friend.OfflineQunChatApi;
import com.lanvelor.evdevan.chat.friend.OfflineQunChatItem;
import com.lanvelor.evdevan.chat.friend.SyncItem;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.recent.RecentBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in session's work: once login succeeds (start), the messages received while offline are
 * fetched, from the latest receive time the msgs table's trigger keeps, and handed on as received.
 */
public class SessionManager implements Initializer {
    private static final SessionManager instance = new SessionManager();
    private Context context;

    public static SessionManager getInstance() {
        return instance;
    }

    @Override
    public void initialize(Context context) {
        this.context = context;
    }

    /**
     * Behaves the same as initialize. start also calls it, so calling init first is optional.
     */
    public void init(Context context) {
        initialize(context);
    }

    public void start(Context context) {
        initialize(context);
        // Stays 0 when the saved value is missing or not a number, because parseLong then throws.
        // A saved "1500" gives 1500.
        long since = 0;
        ConfigTable config = DatabaseManager.getInstance().get(ConfigTable.class);
        try {
            since = Long.parseLong(config.getConfig("__msg_recv_time_latest__"));
        } catch (Exception e) {
            Logger.log("no offline time yet");
        }
        RequestManager.getHost().get(OfflineListApi.class).getOfflineList((code, msg, list) -> {
            // A failed list request, or a reply with no list, fetches nothing.
            if (code != FNCallback.CODE_SUCCEED || list == null) return;
            for (OfflineChatSummary s : list) fetch(s);
        }, since);
    }

    private void fetch(OfflineChatSummary s) {
        RequestManager api = RequestManager.getHost();
        // Each summary carries the peer id and a start and end time. Chat types other than single,
        // group and channel are skipped.
        if (s.chatType == ChatType.SINGLE) {
            // The reply code is not checked here. Missing data gives an empty list, which received
            // ignores.
            api.get(OfflineChatApi.class).getOfflineChat((code, msg, data) -> {
                List<Msg> msgs = new ArrayList<Msg>();
                if (data != null && data.items != null) {
                    for (SyncItem item : data.items) msgs.add(SingleMessageConverter.fromSingleMessage(item.content));
                }
                received(msgs);
            }, s.toUid, s.startTime, s.endTime);
        } else if (s.chatType == ChatType.GROUP) {
            api.get(OfflineQunChatApi.class).getOfflineQunChat((code, msg, data) -> {
                List<Msg> msgs = new ArrayList<Msg>();
                if (data != null && data.chatList != null) {
                    for (OfflineQunChatItem item : data.chatList) msgs.add(GroupMessageConverter.fromGroupMessage(item.chatData));
                }
                received(msgs);
            }, s.toUid, s.startTime, s.endTime);
        } else if (s.chatType == ChatType.CHANNEL) {
            api.get(OfflineChannelChatApi.class).getOfflineChannelChat((code, msg, data) -> {
                List<Msg> msgs = new ArrayList<Msg>();
                if (data != null && data.chatList != null) {
                    for (OfflineChannelChatItem item : data.chatList) msgs.add(ChannelMessageConverter.fromChannelMessage(item.chatData));
                }
                received(msgs);
            }, s.toUid, s.startTime, s.endTime);
        }
    }

    private void received(List<Msg> all) {
        // the fetch starts at the second of the latest message had, which comes again: it is not received twice
        RecentCache cache = CacheManager.getInstance().get(RecentCache.class);
        List<Msg> msgs = new ArrayList<Msg>();
        for (Msg msg : all) {
            boolean had = false;
            // A message counts as already held when a message with the same msgId is in the cached
            // list of its own recent conversation, as built by RecentBuilder.createFromMsg.
            for (Msg old : cache.getMsgs(RecentBuilder.createFromMsg(msg))) had |= old.msgId.equals(msg.msgId);
            if (!had) msgs.add(msg);
        }
        // No event is sent when every message was already known.
        if (msgs.isEmpty()) return;
        MsgChange change = new MsgChange();
        change.state = MsgChange.STATE_RECEIVE;
        // The remaining messages go out together as one receive change.
        change.msgs = msgs;
        EventDispatcher.dispatch(change);
    }
}

/*
 * Keeps the list of recent conversations in step with messages, user actions and group changes.
 * Every change goes through save and then through notifyChange. save writes the recents table only
 * when TypeUtil allows it but always updates RecentCache, and notifyChange dispatches a
 * RecentChange on EventDispatcher. Reads come from the cache, and the open recent comes from
 * PrefManager. initialize must run before group changes reach onGroupChange.
 */
package com.lanvelor.evdevan.chat.msg;

import android.content.Context;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.core.ChatObserver;
import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.database.table.RecentTable;
import com.lanvelor.evdevan.chat.recent.PrefManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.group.GroupManagerObserver;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.TypeUtil;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.recent.RecentBuilder;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.sdk.recent.entity.RecentChange;

import java.util.List;

/**
 * Recents: kept in RecentCache and the recents table, the open one in PrefManager's preferences.
 * A group change becomes a RecentChange of the same state for that group's recent.
 */
public class RecentManagerImpl extends BaseManager implements Initializer, RecentManager {

    /**
     * Kept in a field so that one and the same listener object is registered with the group
     * observer.
     */
    private final ChatObserver<GroupChange> groupListener = this::onGroupChange;

    @Override
    public void initialize(Context context) {
        FNChat.get(GroupManagerObserver.class).observeGroupChange(groupListener, true);
    }

    private static RecentCache cache() {
        return CacheManager.getInstance().get(RecentCache.class);
    }

    /**
     * The cache is updated even when the database write is skipped, so such recents show in
     * getRecents but are not stored in the table.
     */
    private void save(Recent recent) {
        if (TypeUtil.canSaveRecentToDB(recent)) {
            DatabaseManager.getInstance().get(RecentTable.class).saveRecent(recent);
        }
        cache().putRecent(recent);
    }

    private void notifyChange(Recent recent, int state) {
        RecentChange change = new RecentChange();
        change.recent = recent;
        change.state = state;
        EventDispatcher.dispatch(change);
    }

    @Override
    public List<Recent> getRecents() {
        return cache().getRecents();
    }

    @Override
    public void deleteRecent(Recent recent) {
        if (recent == null) return;
        // The table row and every stored message with this target are removed before the cache
        // entry, and then listeners get STATE_USER_DEL with the removed recent.
        DatabaseManager.getInstance().get(RecentTable.class).deleteRecent(recent.toId, recent.chatType.getValue());
        DatabaseManager.getInstance().get(MsgTable.class).deleteByTarget(recent.toId, recent.chatType);
        cache().removeRecent(recent);
        notifyChange(recent, RecentChange.STATE_USER_DEL);
    }

    @Override
    public void updateRecent(Recent recent) {
        save(recent);
        notifyChange(recent, RecentChange.STATE_USER_UPDATE);
    }

    @Override
    public FNCallbackHolder<List<Recent>> loadMoreRecents() {
        ResultCallback callback = getCallback();
        // The cache's next batch is given to the callback before the holder is returned, with the
        // success code and the text finish.
        callback.onResult(FNCallback.CODE_SUCCEED, "finish", cache().loadMoreRecents());
        return callback;
    }

    /** A received message counts as unread unless its recent is the open one; an older message leaves the recent's text as it is. */
    @Override
    public Recent updateRecentFromMsg(Msg msg) {
        Recent recent = cache().getRecent(msg.toId, msg.chatType.getValue());
        if (recent == null) {
            recent = RecentBuilder.createFromMsg(msg);
        } else if (msg.forceUpdateRecent || msg.time >= recent.time) {
            RecentBuilder.fillFromMsg(recent, msg);
        }
        // getCurrentRecent is read from PrefManager on every message; a received message for
        // another chat raises unreadCount by one, while sent messages never do.
        if (msg.direct == MsgDir.RECEIVE && !recent.isSame(getCurrentRecent())) {
            recent.unreadCount++;
        }
        save(recent);
        notifyChange(recent, RecentChange.STATE_ON_MSG_CREATE);
        return recent;
    }

    @Override
    public void clearUnreadCount(Recent recent) {
        recent.unreadCount = 0;
        save(recent);
        notifyChange(recent, RecentChange.STATE_USER_CLEAR_UNREAD);
    }

    @Override
    public Recent getCurrentRecent() {
        return PrefManager.getInstance().getCurrentRecent();
    }

    @Override
    public Recent getLastRecent() {
        return PrefManager.getInstance().getPreviousRecent();
    }

    @Override
    public void setCurrentRecent(Recent recent) {
        PrefManager.getInstance().setCurrentRecent(recent);
        // After the open recent changes, the cache is trimmed with that recent excepted; null is
        // passed on as it comes, as ChatUIDialog.clearContent does.
        cache().trimExcept(recent);
    }

    @Override
    public UserInfo getRecentUser(Recent recent) {
        return cache().getUser(recent);
    }

    @Override
    public List<MinMember> getRecentMembers(Recent recent) {
        return cache().getGroupMembers(recent);
    }

    /** Unread messages of the recents whose "no reminder" switch (isNotify) is off. */
    @Override
    public int getTotalUnreadCount() {
        // Example: unread counts of 3 with isNotify false and 5 with isNotify true give 3 here and
        // 8 from getTotalUnreadCountRaw.
        int count = 0;
        for (Recent recent : getRecents()) {
            if (!recent.isNotify) count += recent.unreadCount;
        }
        return count;
    }

    @Override
    public int getTotalUnreadCountRaw() {
        int count = 0;
        for (Recent recent : getRecents()) {
            count += recent.unreadCount;
        }
        return count;
    }

    /** The group's recent is made or renamed; the own exit leaves it to be deleted. */
    private void onGroupChange(GroupChange change) {
        // A recent missing from the cache is built here with only the id, the type and the current
        // time.
        Recent recent = cache().getRecent(change.groupId, ChatType.GROUP.getValue());
        if (recent == null) {
            recent = new Recent();
            recent.toId = change.groupId;
            recent.chatType = ChatType.GROUP;
            recent.time = System.currentTimeMillis();
        }
        // A null or empty group name keeps the stored name.
        if (change.groupName != null && change.groupName.length() > 0) {
            recent.toName = change.groupName;
        }
        // Only the own exit skips saving; another member's exit, like every other state, is saved.
        // The notification goes out in both cases, with the group state passed on as the recent
        // state.
        if (change.state != GroupChange.STATE_EXIT || !FNChat.getUserInfo().uuid.equals(change.fromId)) {
            save(recent);
        }
        notifyChange(recent, change.state);
    }
}

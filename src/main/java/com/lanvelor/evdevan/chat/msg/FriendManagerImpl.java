/*
 * Keeps the local friend list in step with the server. fetchFriendList replaces the table's rows
 * with the server's list, and a FriendChange observer registered in initialize saves or deletes
 * the friends that changed; both then rebuild FriendCache, which every read goes through. Adding
 * and deleting friends are handed to send. The blacklist lives only in memory and is set per user
 * from the home page's isBlacked flag, both when asked and after each black or unblack call
 * succeeds.
 */
package com.lanvelor.evdevan.chat.msg;

import android.content.Context;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.FriendCache;
import com.lanvelor.evdevan.chat.core.ChatObserver;
import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.FriendTable;
import com.lanvelor.evdevan.chat.event.UidReasonRequestFactory;
import com.lanvelor.evdevan.chat.event.UidRequestFactory;
import com.lanvelor.evdevan.chat.friend.FriendEntity;
import com.lanvelor.evdevan.chat.friend.FriendListApi;
import com.lanvelor.evdevan.chat.friend.RelationOperateApi;
import com.lanvelor.evdevan.chat.friend.UserHomePageApi;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManager;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManagerObserver;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;
import com.lanvelor.evdevan.chat.sdk.friend.entity.FriendChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Friends: the list over FriendListApi, kept in the friends table and FriendCache, which follow every
 * FriendChange (add 101000 / delete 101004, and the other side's pushes). The blacklist as far as this
 * session has learnt it (isInBlackList, addToBlackList, removeFromBlackList).
 */
public class FriendManagerImpl extends BaseManager implements Initializer, FriendManager {
    /**
     * Concurrent because home-page callbacks write to it while callers may read it. Each instance
     * starts with it empty.
     */
    private final Map<String, Friend> blackList = new ConcurrentHashMap<String, Friend>();

    private final ChatObserver<FriendChange> changeListener = new ChatObserver<FriendChange>() {
        @Override
        public void onEvent(FriendChange change) {
            // A change without a friend list is ignored. A state other than add or delete changes
            // no rows, but the cache is still rebuilt.
            if (change.friends == null) return;
            FriendTable table = DatabaseManager.getInstance().get(FriendTable.class);
            if (change.state == FriendChange.STATE_ADD) {
                table.saveFriends(change.friends);
            } else if (change.state == FriendChange.STATE_DEL) {
                for (Friend friend : change.friends) table.deleteFriend(friend.uid);
            }
            cache().rebuild();
        }
    };

    /**
     * Looked up on every call instead of kept in a field, so it always reaches the instance
     * CacheManager holds now.
     */
    private static FriendCache cache() {
        return CacheManager.getInstance().get(FriendCache.class);
    }

    @Override
    public void initialize(Context context) {
        // Without this registration no FriendChange reaches the table or the cache.
        FNChat.get(FriendManagerObserver.class).observeFriendChange(changeListener, true);
    }

    @Override
    public Friend getFriend(String uid) {
        return cache().getFriend(uid);
    }

    @Override
    public FNCallbackHolder<List<Friend>> fetchFriendList() {
        final ResultCallback callback = getCallback();
        RequestManager.getHost().get(FriendListApi.class).loadFriends(new FNCallback<List<FriendEntity>>() {
            @Override
            public void callback(int code, String msg, List<FriendEntity> entities) {
                List<Friend> friends = null;
                if (code == FNCallback.CODE_SUCCEED && entities != null) {
                    friends = new ArrayList<Friend>();
                    for (FriendEntity entity : entities) {
                        Friend friend = new Friend();
                        friend.uid = entity.friendUid;
                        friend.nick = entity.nickname;
                        friend.avatar = entity.headImgUrl;
                        friends.add(friend);
                    }
                    FriendTable table = DatabaseManager.getInstance().get(FriendTable.class);
                    // Every friend the cache knew is deleted before the new list is saved, so a
                    // friend the server no longer returns disappears. If the cache held A and B
                    // and the server returns B and C, the table ends with B and C.
                    for (Friend old : cache().getSortedValues()) table.deleteFriend(old.uid);
                    table.saveFriends(friends);
                    cache().rebuild();
                }
                // friends stays null on failure or a null entity list, so the caller gets null
                // rather than an empty list.
                callback.onResult(code, msg, friends);
            }
        });
        return callback;
    }

    @Override
    public List<Friend> getFriendList() {
        return cache().getSortedValues();
    }

    @Override
    public boolean isMyFriend(String uid) {
        // A null uid answers false without touching the cache.
        return uid != null && cache().contains(uid);
    }

    @Override
    public FNCallbackHolder<Friend> addFriend(String uid) {
        return addFriend(uid, "");
    }

    @Override
    public FNCallbackHolder<Friend> addFriend(String uid, String verifyMsg) {
        return send(UidReasonRequestFactory.createUidReason(uid, verifyMsg));
    }

    /** The server makes friends at once; accepting adds the friend from this side too. */
    @Override
    public void addFriendAck(String uid, boolean accept) {
        // A decline sends nothing; an accept sends an add request with an empty verify message.
        if (accept) addFriend(uid);
    }

    @Override
    public FNCallbackHolder<Friend> delFriend(String uid) {
        return send(UidRequestFactory.createUid(uid));
    }

    @Override
    public List<Friend> getBlickList() {
        // Returns a copy that the caller may change; its order follows the map and is not fixed.
        return new ArrayList<Friend>(blackList.values());
    }

    /** Asks the user's home page whether it is blacklisted and puts it on or takes it off the local list. */
    @Override
    public void isInBlackList(final String uid) {
        RequestManager.getHost().get(UserHomePageApi.class).getHomePage(uid, new FNCallback<UserInfo>() {
            @Override
            public void callback(int code, String msg, UserInfo user) {
                // A failed lookup leaves the local list as it was.
                if (code != FNCallback.CODE_SUCCEED || user == null) return;
                if (!user.isBlacked) {
                    blackList.remove(uid);
                    return;
                }
                // The entry is built again from the home page, so its nick and avatar are
                // refreshed each time.
                Friend friend = new Friend();
                friend.uid = uid;
                friend.nick = user.nick;
                friend.avatar = user.avatar;
                blackList.put(uid, friend);
            }
        });
    }

    @Override
    public void addToBlackList(String uid) {
        operateBlack(uid, RelationType.BLACK);
    }

    @Override
    public void removeFromBlackList(String uid) {
        operateBlack(uid, RelationType.UNBLACK);
    }

    private void operateBlack(final String uid, RelationType type) {
        RequestManager.getHost().get(RelationOperateApi.class).operateRelation(type, uid, (code, msg, response) -> {
            // Only success starts the re-check, which then sets the local entry from the server's
            // flag rather than assuming the outcome.
            if (code == FNCallback.CODE_SUCCEED) isInBlackList(uid);
        });
    }
}

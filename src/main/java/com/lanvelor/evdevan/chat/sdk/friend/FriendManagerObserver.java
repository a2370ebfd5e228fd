/*
 * Declares subscription hooks for friend-list changes and incoming friend requests; each takes an
 * observer plus a subscribe flag.
 */
package com.lanvelor.evdevan.chat.sdk.friend;

import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;
import com.lanvelor.evdevan.chat.sdk.friend.entity.FriendChange;

public interface FriendManagerObserver {

    /**
     * Holds this method's exact name as a string, so it must change if the method is renamed.
     */
    String funcFriendChange = "observeFriendChange";

    /**
     * 订阅好友变化
     * @param friendChangeListener
     * @param subscribe
     */
    void observeFriendChange(FNObserver<FriendChange> friendChangeListener, boolean subscribe);

    String funcFriendReq = "observeFriendReq";

    /**
     * 好友请求
     * @param addFriendListener
     * @param subscribe
     */
    void observeFriendReq(FNObserver<Friend> addFriendListener, boolean subscribe);
}

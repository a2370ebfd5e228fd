package com.lanvelor.evdevan.chat.sdk.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;

import java.util.List;

/**
 * Methods returning FNCallbackHolder hand back their result through the holder; the plain getters
 * return at once. addFriendAck, isInBlackList, addToBlackList and removeFromBlackList return
 * nothing, so these calls give no outcome back.
 */
public interface FriendManager {
    /**
     * 获取好友
     *
     * @param uid
     * @return
     */
    Friend getFriend(String uid);

    /**
     * 拉取好友列表
     *
     * @return
     */
    FNCallbackHolder<List<Friend>> fetchFriendList();

    /**
     * 获取好友列表
     *
     * @return
     */
    List<Friend> getFriendList();

    /**
     * 是否为好友
     *
     * @param uid
     * @return
     */
    boolean isMyFriend(String uid);

    /**
     * 添加好友
     *
     * @param uid
     * @return
     */
    FNCallbackHolder<Friend> addFriend(String uid);

    /**
     * 添加好友
     *
     * @param uid
     * @param verifyMsg
     * @return
     */
    FNCallbackHolder<Friend> addFriend(String uid, String verifyMsg);

    /**
     * 添加好友回复（同意）
     *
     * @param uid
     * @param accept
     */
    void addFriendAck(String uid, boolean accept);

    /**
     * 删除好友
     *
     * @param uid
     * @return
     */
    FNCallbackHolder<Friend> delFriend(String uid);

    /**
     * 获取黑名单列表
     *
     * @return
     */
    List<Friend> getBlickList();

    /**
     * 拉取某用户是否在黑名单
     *
     * @param uid
     */
    void isInBlackList(String uid);

    /**
     * 添加到黑名单
     *
     * @param uid
     */
    void addToBlackList(String uid);

    /**
     * 从黑名单删除
     *
     * @param uid
     */
    void removeFromBlackList(String uid);
}

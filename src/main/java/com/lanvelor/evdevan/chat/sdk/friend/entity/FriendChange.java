/*
 * Event carrying a list of friends and a state code telling whether they were added or removed.
 */
package com.lanvelor.evdevan.chat.sdk.friend.entity;

import com.lanvelor.evdevan.chat.sdk.FNEntity;

import java.util.List;

public class FriendChange extends FNEntity{
    /**
     * Starts as STATE_UNDEFINE, zero, until set to STATE_ADD or STATE_DEL.
     */
    public int state = STATE_UNDEFINE;
    public List<Friend> friends;

    //状态未定义
    public static int STATE_UNDEFINE = 0;
    //状态新增加好友
    public static int STATE_ADD = 1;
    //状态删除好友
    public static int STATE_DEL = 2;
}

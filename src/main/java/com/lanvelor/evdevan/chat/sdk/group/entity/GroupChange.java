/*
 * Group event that reuses MinGroup's id, name and owner fields and adds a change kind, the
 * originating id and name, and the affected members.
 */
package com.lanvelor.evdevan.chat.sdk.group.entity;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.List;

public class GroupChange extends MinGroup {
    // 变化类型
    public static int STATE_CREATE = 1;
    public static int STATE_INVITE = 2;
    public static int STATE_KICK = 3;
    public static int STATE_EXIT = 4;
    public static int STATE_CHANGE_NAME = 5;

    /*
     * 变化类型
     */
    public int state;

    /*
     * 起始id/name
     */
    public String fromId;
    public String fromName;

    /*
     * 成员列表
     */
    public List<MinUser> members;
}

/*
 * Group member record: a MinUser extended with an integer role flag.
 */
package com.lanvelor.evdevan.chat.sdk.group.entity;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

public class MinMember extends MinUser{
    /**
     * Role codes for flag, which starts as FLAG_MEMBER, zero.
     */
    public static final int FLAG_MEMBER = 0;
    public static final int FLAG_OWNER = 1;
    public static final int FLAG_ADMIN = 2;

    //用户类型（0：普通成员 1: 群主 2: 管理员）
    public int flag = FLAG_MEMBER;
}

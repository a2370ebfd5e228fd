/*
 * Pairs one user with the selected and disabled flags of a member list row.
 */
package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

public class GroupMemberItem {

    public MinUser user;

    // 该项是否左侧多选框被勾选
    public boolean selected;

    // 是否禁用该项操作
    public boolean disabled;
}

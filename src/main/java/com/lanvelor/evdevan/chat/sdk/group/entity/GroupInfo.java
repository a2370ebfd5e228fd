/*
 * Same fields and JSON keys as Group, but it extends MinGroup directly, so a GroupInfo is not a
 * Group and cannot be passed as one.
 */
package com.lanvelor.evdevan.chat.sdk.group.entity;

import com.lanvelor.evdevan.chat.core.json.JsonField;

import java.util.List;

public class GroupInfo extends MinGroup {

    // 群成员最大上限
    @JsonField("maxcount")
    public int maxMemberLimit;

    // 群成员当前数目
    @JsonField("membercount")
    public int curMemberCount;

    // 群成员当前群组的详细信息
    @JsonField("members")
    public List<MinMember> memberList;

    // 加入时间
    @JsonField("addtime")
    public long addTime;
}

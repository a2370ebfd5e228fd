package com.lanvelor.evdevan.chat.sdk.group;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinGroup;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;

import java.util.List;

/**
 * Every method except getMembers returns an FNCallbackHolder. fetchMembers returns the member list
 * through its holder, while getMembers returns a list directly. Void holders carry no payload.
 */
public interface GroupManager {
    /**
     * 创建群
     * @param friendUidList
     */
    FNCallbackHolder<MinGroup> createGroup(List<String> friendUidList);

    /**
     * 退出群
     * @param groupid
     */
    FNCallbackHolder<Void> exitGroup(String groupid);

    /**
     * 拉群成员
     * @param groupId
     * @return
     */
    FNCallbackHolder<List<MinMember>> fetchMembers(String groupId);

    /**
     * 获取群成员
     * @param groupid
     * @return
     */
    List<MinMember> getMembers(String groupid);

    /**
     * 邀请成员
     * @param groupid
     * @param friendIdList
     */
    FNCallbackHolder<Void> inviteMembers(String groupid, List<String> friendIdList);

    /**
     * 踢人
     * @param group_id
     * @param friendIdList
     */
    FNCallbackHolder<Void> kickMembers(String group_id, List<String> friendIdList);

    /**
     * 修改群名称
     * @param groupid
     * @param name
     */
    FNCallbackHolder<Void> changeGroupName(String groupid, String name);
}

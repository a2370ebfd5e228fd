/*
 * Operations that change a group build a request from a factory and hand it to send; only the
 * member list is fetched over HTTP. A fetched member list is stored in the group's row in the
 * groups table, with a bare row created when none exists, and pushed to RecentCache before the
 * caller's callback runs. getMembers reads only that table.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.GroupTable;
import com.lanvelor.evdevan.chat.event.GroupCreateFactory;
import com.lanvelor.evdevan.chat.event.GroupExitRequestFactory;
import com.lanvelor.evdevan.chat.event.GroupInviteRequestFactory;
import com.lanvelor.evdevan.chat.event.GroupKickRequestFactory;
import com.lanvelor.evdevan.chat.event.UidListRequestFactory;
import com.lanvelor.evdevan.chat.friend.GroupUserEntity;
import com.lanvelor.evdevan.chat.friend.GroupUserListApi;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupInfo;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinGroup;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups: create, invite, kick, rename and exit as MQTT requests (answered with a GroupChange), the
 * member list over GroupUserListApi, kept in the groups table (not through RecentCache, which asks
 * getMembers while it rebuilds).
 */
public class GroupManagerImpl extends BaseManager implements GroupManager {

    @Override
    public FNCallbackHolder<MinGroup> createGroup(List<String> friendUidList) {
        return send(UidListRequestFactory.createWithSelf(friendUidList));
    }

    @Override
    public FNCallbackHolder<Void> exitGroup(String groupid) {
        return send(GroupExitRequestFactory.create(groupid));
    }

    @Override
    public FNCallbackHolder<List<MinMember>> fetchMembers(final String groupId) {
        final ResultCallback callback = getCallback();
        RequestManager.getHost().get(GroupUserListApi.class).loadGroupUsers(groupId, new FNCallback<List<GroupUserEntity>>() {
            @Override
            public void callback(int code, String msg, List<GroupUserEntity> users) {
                List<MinMember> members = null;
                if (code == FNCallback.CODE_SUCCEED && users != null) {
                    members = new ArrayList<MinMember>();
                    GroupTable table = DatabaseManager.getInstance().get(GroupTable.class);
                    // Reading the stored group first keeps the fields this callback doesn't set
                    // when only the members are replaced.
                    GroupInfo group = table.getGroup(groupId);
                    if (group == null) {
                        group = new GroupInfo();
                        group.groupId = groupId;
                    }
                    for (GroupUserEntity user : users) {
                        MinMember member = new MinMember();
                        member.uuid = user.uid;
                        member.nick = user.nickname;
                        member.avatar = user.headImgUrl;
                        member.flag = user.flag;
                        // The owner id comes from whichever member has the owner flag. If several
                        // have it, the last one wins; if none does, the stored owner stays.
                        if (user.flag == MinMember.FLAG_OWNER) group.ownerId = user.uid;
                        members.add(member);
                    }
                    group.memberList = members;
                    // The count is the number of entries returned; three entries give 3, replacing
                    // any stored count.
                    group.curMemberCount = members.size();
                    table.saveGroup(group);
                    // The group is saved before RecentCache is updated, so getMembers already
                    // returns the new list by then.
                    CacheManager.getInstance().get(RecentCache.class).updateGroupMembers(groupId, members);
                }
                // On failure or a null list, members stays null and nothing is stored.
                callback.onResult(code, msg, members);
            }
        });
        return callback;
    }

    @Override
    public List<MinMember> getMembers(String groupid) {
        GroupInfo group = DatabaseManager.getInstance().get(GroupTable.class).getGroup(groupid);
        // An unknown group, or one with no stored list, gets a fresh empty list; otherwise the
        // list is returned as the table gives it.
        return group == null || group.memberList == null ? new ArrayList<MinMember>() : group.memberList;
    }

    @Override
    public FNCallbackHolder<Void> inviteMembers(String groupid, List<String> friendIdList) {
        return send(GroupInviteRequestFactory.create(groupid, friendIdList));
    }

    @Override
    public FNCallbackHolder<Void> kickMembers(String group_id, List<String> friendIdList) {
        return send(GroupKickRequestFactory.create(group_id, friendIdList));
    }

    @Override
    public FNCallbackHolder<Void> changeGroupName(String groupid, String name) {
        // Renaming goes through GroupCreateFactory with the group id and the new name.
        return send(GroupCreateFactory.create(groupid, name));
    }
}

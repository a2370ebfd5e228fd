package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;

import java.util.List;

/**
 * Fetched members replace the cached ones in the open detail view; a failure leaves them.
 */
class GroupMembersCallback extends FNCallbackSimple<List<MinMember>> {
    GroupMembersCallback(GroupDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSucc(List<MinMember> members) {
        if (this.panel.detailView == null || members == null) {
            return;
        }
        this.panel.detailView.setUsers(members);
        this.panel.detailView.setShowButtonAdd(true);
        this.panel.detailView.setShowButtonLess(this.panel.isSelfAdmin(members));
        this.panel.detailView.setLayoutAllGroupUserText("\u5168\u90e8\u7fa4\u6210\u5458(" + members.size() + ")");
    }

    @Override
    public void onFail(int code, String message) {
    }

    final GroupDetailPanel panel;
}

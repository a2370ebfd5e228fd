/*
 * Handles a follow request from the search list: success marks the user followed and calls
 * notifyDataSetChanged so the list redraws with the new state, and failure toasts the server
 * message.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class SearchFollowListener implements RelationAddController.FollowListener {

    final RelationAdd relationAdd;
    private final UserInfo userInfo;

    SearchFollowListener(RelationAdd relationAdd, UserInfo userInfo) {
        this.relationAdd = relationAdd;
        this.userInfo = userInfo;
    }

    @Override
    public void onSucced() {
        userInfo.isFollowed = true;
        relationAdd.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String msg) {
        FNLog.toastCover(relationAdd.getContext(), "关注失败： " + msg);
    }
}

/*
 * Handles the outcome of a follow request started from the radar: success sets the tapped
 * UserInfo's isFollowed flag without refreshing any view, and failure toasts the message using the
 * owning RelationAdd's context.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class RadarFollowListener implements RelationAddController.FollowListener {

    final RadarEventListener radarListener;
    private final UserInfo userInfo;

    RadarFollowListener(RadarEventListener radarEventListener, UserInfo userInfo) {
        this.radarListener = radarEventListener;
        this.userInfo = userInfo;
    }

    @Override
    public void onSucced() {
        userInfo.isFollowed = true;
    }

    @Override
    public void onFailed(String msg) {
        FNLog.toast(radarListener.relationAdd.getContext(), "请求失败, msg: " + msg);
    }
}

/*
 * Follow button handler for one nearby row: sends a follow request for the row's user uuid through
 * the controller, with a FollowCallback that updates that same UserInfo.
 */
package com.evdevan.chat.ui.widget.relation.near;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class FollowClickListener implements View.OnClickListener {

    final RelationNear relationNear;
    private final UserInfo userInfo;

    FollowClickListener(RelationNear relationNear, UserInfo relationInfo) {
        this.relationNear = relationNear;
        userInfo = relationInfo;
    }

    @Override
    public void onClick(View v) {
        relationNear.relationNearController.follow(this.userInfo.uuid, new FollowCallback(this, userInfo));
    }

}

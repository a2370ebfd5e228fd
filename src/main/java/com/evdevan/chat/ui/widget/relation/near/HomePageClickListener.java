/*
 * Row click handler for the nearby list: asks the controller to open the home page of the row's
 * user, identified by uuid.
 */
package com.evdevan.chat.ui.widget.relation.near;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class HomePageClickListener implements View.OnClickListener {
    final RelationNear relationNear;
    private final UserInfo userInfo;

    HomePageClickListener(RelationNear relationNear, UserInfo relationInfo) {
        this.relationNear = relationNear;
        userInfo = relationInfo;
    }

    @Override
    public void onClick(View v) {
        relationNear.relationNearController.toHomePage(this.userInfo.uuid);
    }

}

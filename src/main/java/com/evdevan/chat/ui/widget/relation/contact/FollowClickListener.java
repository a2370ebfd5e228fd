/*
 * Click handler for a fans row's follow button: it sends a follow request for the row's user by
 * uuid. It passes a FollowCallback tied to this listener so the callback can reach the tab view
 * and its adapter.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class FollowClickListener implements View.OnClickListener {
    final RelationContactAbsTabView view;
    private final UserInfo info;

    FollowClickListener(RelationContactAbsTabView view, UserInfo m) {
        this.view = view;
        this.info = m;
    }

    @Override
    public void onClick(View v) {
        view.relationContactController.follow(info.uuid, new FollowCallback(this, info));
    }
}

/*
 * Click handler for a contact row: asks the tab view's controller to open a chat with the bound
 * user's uuid, with a fresh ChatToCallback per click.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class ChatToClickListener implements View.OnClickListener {

    final RelationContactAbsTabView tabView;
    private final UserInfo userInfo;

    ChatToClickListener(RelationContactAbsTabView tabView, UserInfo userInfo) {
        this.tabView = tabView;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        tabView.relationContactController.chatTo(tabView.getContext(), userInfo.uuid, new ChatToCallback(this));
    }

}

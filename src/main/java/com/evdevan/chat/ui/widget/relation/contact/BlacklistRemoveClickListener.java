/*
 * Click handler for a blacklist row's remove button: it asks the tab's controller to unblack the
 * row's user by uuid, and hands the result to a BlacklistRemoveCallback bound to the same tab view
 * and user.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class BlacklistRemoveClickListener implements View.OnClickListener {
    final RelationContactAbsTabView view;
    private final UserInfo info;

    BlacklistRemoveClickListener(RelationContactAbsTabView view, UserInfo m) {
        this.view = view;
        this.info = m;
    }

    @Override
    public void onClick(View v) {
        view.relationContactController.removeFromBlackList(info.uuid, new BlacklistRemoveCallback(this, info));
    }
}

/*
 * Click handler set on a whole list row: it opens the row user's home page through the tab's
 * controller, passing the tab view's activity context.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class HomePageClickListener implements View.OnClickListener {
    final RelationContactAbsTabView view;
    private final UserInfo info;

    HomePageClickListener(RelationContactAbsTabView view, UserInfo m) {
        this.view = view;
        this.info = m;
    }

    @Override
    public void onClick(View v) {
        view.relationContactController.toHomePage(view.getActivityContext(), info.uuid);
    }
}

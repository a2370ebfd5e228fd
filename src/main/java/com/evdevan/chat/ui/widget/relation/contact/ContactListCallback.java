/*
 * Receives the contact list result and forwards code, message and user list to the tab view's
 * updateListUi.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

class ContactListCallback implements FNCallback {

    final RelationContactAbsTabView tabView;

    ContactListCallback(RelationContactAbsTabView relationContactAbsTabView) {
        this.tabView = relationContactAbsTabView;
    }

    public void updateList(int code, String reason, List<UserInfo> result) {
        // isNeedNotify is the inverse of isToRefresh, so it is true only when the tab is not
        // refreshing.
        tabView.updateListUi(code, reason, result, !tabView.isToRefresh);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void callback(int code, String message, Object extra) {
        updateList(code, message, (List<UserInfo>) extra);

    }
}

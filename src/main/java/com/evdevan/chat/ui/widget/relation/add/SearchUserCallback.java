/*
 * Turns the SDK's user search response into RelationAdd's screen state. Matched users replace the
 * list, which is shown in place of the status page; an empty result or an error leaves the status
 * page showing a message.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

class SearchUserCallback implements FNCallback {

    final RelationAddController controller;

    SearchUserCallback(RelationAddController controller) {
        this.controller = controller;
    }

    @Override
    public void callback(int code, String msg, Object data) {
        handleSearchResult(code, msg, (List<UserInfo>) data);
    }

    public void handleSearchResult(int code, String msg, List<UserInfo> users) {
        if (code == FNCallback.CODE_SUCCEED) {
            // A null list is handled the same way as an empty one.
            if (users != null && users.size() != 0) {
                controller.relationAdd.showStatusPage(false);
                controller.relationAdd.setUsers(users);
                controller.relationAdd.showSearchUserList(true);

            } else {
                controller.relationAdd.setStatusPageText("没有匹配到用户！");
            }
        } else {
            controller.relationAdd.setStatusPageText(msg);
        }
    }
}

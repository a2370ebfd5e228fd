/*
 * Completes loadUserDetail's fetch of the peer's info. Success writes the user into the panel's
 * detail view, repeating the single-chat button setup. Failure is ignored, so the cached display
 * stays.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

class UserInfoCallback extends FNCallbackSimple<UserInfo> {
    UserInfoCallback(GroupDetailPanel panel, Recent recent) {
        this.panel = panel;
        this.recent = recent;
    }

    @Override
    public void onFail(int code, String message) {
    }

    public void handleUserInfo(UserInfo info) {
        // A successful but empty result falls back to a UserInfo built from the recent's toId and
        // toName, as loadUserDetail does.
        if(info == null) {
            info = new UserInfo();
            info.uuid = this.recent.toId;
            info.nick = this.recent.toName;
        }

        this.panel.detailView.setUser(info);
        this.panel.detailView.setShowButtonAdd(true);
        this.panel.detailView.setShowButtonLess(false);
    }

    @Override
    public void onSucc(UserInfo entity) {
        handleUserInfo(entity);
    }

    final GroupDetailPanel panel;
    /**
     * Captured at fetch time, so the fallback names that conversation even if the current one
     * changes later.
     */
    private final Recent recent;
}

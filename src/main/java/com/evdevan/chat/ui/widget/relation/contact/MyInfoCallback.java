/*
 * Receives the current user's profile requested when RelationContact starts, and writes its fans,
 * follows, rivals and blacklist counts into the four tab labels. On failure it toasts the code and
 * message and leaves the labels unchanged.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class MyInfoCallback extends FNCallbackSimple<UserInfo> {
    final RelationContact contact;

    MyInfoCallback(RelationContact contact) {
        this.contact = contact;
    }

    public void applyUserInfo(UserInfo userInfo) {
        // Each count goes through updateTabListSize, which formats it before display; enemyNum is
        // the rivals count.
        contact.updateTabListSize(RelationContact.TAB_FANS, userInfo.fansNum);
        contact.updateTabListSize(RelationContact.TAB_FOLLOWS, userInfo.followNum);
        contact.updateTabListSize(RelationContact.TAB_RIVALS, userInfo.enemyNum);
        contact.updateTabListSize(RelationContact.TAB_BLACKS, userInfo.blackNum);
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        FNLog.toast(contact.getContext(), "请求失败, code: " + errCode + ", msg: " + errMsg);
    }

    @Override
    public void onSucc(UserInfo userInfo) {
        applyUserInfo(userInfo);
    }
}

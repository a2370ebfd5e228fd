/*
 * Handles the result of a follow request from a fans row. On success it marks the user followed,
 * raises their fan count locally and asks the adapter to redraw, so the row's button switches to
 * the disabled followed state. On failure it toasts the code and message.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class FollowCallback extends FNCallbackSimple<Void> {
    final FollowClickListener parent;
    private final UserInfo info;

    FollowCallback(FollowClickListener parent, UserInfo m) {
        this.parent = parent;
        this.info = m;
    }

    public void onFollowSucceeded(Void aVoid) {
        FNLog.toast(parent.view.getContext(), "关注" + info.uuid + "成功");
        // The redraw picks up these in-place changes to the row's UserInfo; no list reload is
        // requested here.
        info.isFollowed = true;
        info.fansNum++;
        parent.view.getXListViewAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        FNLog.toast(parent.view.getContext(), "请求失败, code: " + errCode + ", msg: " + errMsg);
    }

    @Override
    public void onSucc(Void aVoid) {
        onFollowSucceeded(aVoid);
    }
}

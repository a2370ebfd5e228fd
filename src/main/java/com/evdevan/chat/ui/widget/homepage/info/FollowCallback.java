/*
 * Applies a successful follow: the page's follow flag is set, the cached fan count grows by one
 * and its label is redrawn, and a toast is shown; other codes change nothing.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 关注回调
 */
class FollowCallback implements FNCallback {
    final HomePageInfoController controller;

    FollowCallback(HomePageInfoController controller) {
        this.controller = controller;
    }

    /**
     * 处理关注结果
     */
    public void handleFollowResult(int code, String msg, Void result) {
        if (code == FNCallback.CODE_SUCCEED) {
            controller.homePageInfo.setHadFollow(true);
            // 更新粉丝数
            controller.mUserInfo.fansNum++;
            // The label is redrawn from the cached count, e.g. 9 fans becomes 10 and the label is
            // set to "10".
            controller.homePageInfo.setFansNum(controller.mUserInfo.fansNum + "");
            FNLog.toastCover(controller.homePageInfo.getContext(), "关注成功");
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        handleFollowResult(code, msg, (Void) result);
    }
}

/*
 * Applies a successful unfollow to the home page: it clears the follow flag, lowers the cached fan
 * count by one, redraws that count and shows a toast; failures are silent.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 取消关注回调
 */
class CancelFollowCallback implements FNCallback {
    final HomePageInfoController controller;

    CancelFollowCallback(HomePageInfoController controller) {
        this.controller = controller;
    }

    /**
     * 处理取消关注的返回的数据
     */
    public void handleCancelFollowResult(int code, String msg, Void result) {
        if (code == FNCallback.CODE_SUCCEED) {
            controller.homePageInfo.setHadFollow(false);

            // 更新粉丝数
            controller.mUserInfo.fansNum--;
            // The count lives in controller.mUserInfo and the page only shows its text form, e.g.
            // 10 fans becomes 9 and the label is set to "9".
            controller.homePageInfo.setFansNum(controller.mUserInfo.fansNum + "");
            FNLog.toastCover(controller.homePageInfo.getContext(), "取消关注成功");
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        handleCancelFollowResult(code, msg, (Void) result);
    }
}

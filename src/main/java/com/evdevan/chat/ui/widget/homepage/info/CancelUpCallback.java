/*
 * Applies the reply to an unlike request: success clears the page's like flag and lowers the
 * cached like count by one, and any other code only shows a failure toast.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 取消点赞回调
 */
class CancelUpCallback implements FNCallback {
    final HomePageInfoController controller;

    CancelUpCallback(HomePageInfoController controller) {
        this.controller = controller;
    }

    /**
     * 处理取消点赞的回调
     */
    public void handleCancelUpResult(int code, String msg, Void result) {
        if (code == FNCallback.CODE_SUCCEED) {

            // 更新点赞状态
            controller.homePageInfo.setHadUp(false);

            // 更新点赞数
            controller.mUserInfo.upNum--;
            // The count is decremented before it is turned into text, so the label matches the
            // stored value, e.g. upNum 5 becomes 4 and shows "4".
            controller.homePageInfo.setUpNum(controller.mUserInfo.upNum + "");
        } else {
            FNLog.toastCover(controller.homePageInfo.getContext(), "取消点赞失败！");
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        handleCancelUpResult(code, msg, (Void) result);
    }
}

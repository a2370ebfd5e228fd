/*
 * Applies the reply to a like request: success sets the page's like flag and raises the cached
 * like count by one, and any other code only shows a failure toast.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 点赞回调
 */
class UpCallback implements FNCallback {
    final HomePageInfoController controller;

    UpCallback(HomePageInfoController controller) {
        this.controller = controller;
    }

    /**
     * 处理点赞请求的结果数据
     */
    public void handleUpResult(int code, String msg, Void result) {
        if (code == FNCallback.CODE_SUCCEED) {
            controller.homePageInfo.setHadUp(true);

            // 点赞数 + 1
            controller.mUserInfo.upNum++;
            // The count is raised before it is turned into text, e.g. upNum 5 becomes 6 and the
            // label shows "6".
            controller.homePageInfo.setUpNum(controller.mUserInfo.upNum + "");
        } else {
            FNLog.toastCover(controller.homePageInfo.getContext(), "点赞失败！");
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        handleUpResult(code, msg, (Void) result);
    }
}

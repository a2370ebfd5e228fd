/*
 * Turns the reply to a block request into page state: a success code marks the home page as
 * blocked and shows a toast, and any other code does nothing.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 拉黑回调
 */
class BlackCallback implements FNCallback {
    final HomePageInfoController controller;

    BlackCallback(HomePageInfoController controller) {
        this.controller = controller;
    }

    /**
     * 处理拉黑的回调
     */
    public void handleBlackResult(int code, String msg, Void result) {
        if (code == FNCallback.CODE_SUCCEED) {
            controller.homePageInfo.setHadBlack(true);
            FNLog.toastCover(controller.homePageInfo.getContext(), "已拉黑");
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        // The result is cast to Void, so only null can arrive; any other object would throw
        // ClassCastException.
        handleBlackResult(code, msg, (Void) result);
    }
}

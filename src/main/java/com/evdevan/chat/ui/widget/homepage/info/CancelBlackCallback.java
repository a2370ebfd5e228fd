/*
 * Handles the reply to an unblock request: a success code clears the page's blocked flag and shows
 * a toast, while other codes leave the page unchanged and show nothing.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 取消拉黑回调
 */
class CancelBlackCallback implements FNCallback {
    final HomePageInfoController controller;

    CancelBlackCallback(HomePageInfoController controller) {
        this.controller = controller;
    }

    /**
     * 处理取消拉黑的回调
     */
    public void handleCancelBlackResult(int code, String msg, Void result) {
        // Only the success code changes state, so after a failure the block button keeps its old
        // meaning.
        if (code == FNCallback.CODE_SUCCEED) {
            controller.homePageInfo.setHadBlack(false);
            FNLog.toastCover(controller.homePageInfo.getContext(), "移出黑名单成功");
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        handleCancelBlackResult(code, msg, (Void) result);
    } 
}

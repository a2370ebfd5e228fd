/*
 * Reports the result of opening the private chat: a success code needs no action here, and any
 * other code only writes an error log with the returned message.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 跳转到私聊回调
 */
class ChatJumpCallback implements FNCallback {
    final HomePageInfoController controller;

    ChatJumpCallback(HomePageInfoController controller) {
        this.controller = controller;
    }

    /**
     * 处理私聊跳转
     */
    public void handleChatJumpResult(int code, String msg, Void result) {
        if (code != FNCallback.CODE_SUCCEED) {
            FNLog.e("跳转到私聊界面失败： " + msg );
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        handleChatJumpResult(code, msg, (Void) result);
    }
}

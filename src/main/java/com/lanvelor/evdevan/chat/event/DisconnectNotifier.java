/*
 * Thread that, when run, reports a failed login to the registered login callback with the failed
 * code and a network-disconnected message.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.msg.CallbackRegistry;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

/**
 * 网络断开通知类
 */
class DisconnectNotifier extends Thread {

    final ConnectionManager client;

    DisconnectNotifier(ConnectionManager aClient) {
        this.client = aClient;
    }

    @Override
    public void run() {
        ResultCallback loginHandler = CallbackRegistry.getLoginCallback();
        // With no callback registered, nothing is reported.
        if (loginHandler != null) {
            loginHandler.onResult(FNCallback.CODE_FAILED, "网络已断开，登录失败", null);
        }
    }
}

/*
 * Receives the result of an exit-group request started by GroupDetailListener and reports it as a
 * toast in the panel's context. Any code other than CODE_SUCCEED also logs the returned message as
 * an error.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class ExitGroupCallback implements FNCallback {
    ExitGroupCallback(GroupDetailListener listener) {
        this.listener = listener;
    }

    public void handleExitResult(int code, String message, Void result) {
        if(code == FNCallback.CODE_SUCCEED) {
            FNLog.toast(this.listener.panel.context, "退出群聊成功");
        } else {
            FNLog.toast(this.listener.panel.context, "退出群聊失败");
            FNLog.e("退出群聊失败：" + message);
        }

    }

    @Override
    public void callback(int code, String message, Object result) {
        // The exit call carries no payload, so result is cast to Void and not read.
        handleExitResult(code, message, (Void)result);
    }

    final GroupDetailListener listener;
}

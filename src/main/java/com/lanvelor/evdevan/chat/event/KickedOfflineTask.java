/*
 * Shows the user a kicked-offline notice through the login thread's client context;
 * LoginResultThread posts it for return code -4.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.log.Logger;

class KickedOfflineTask implements Runnable {
    final LoginResultThread loginThread;

    KickedOfflineTask(LoginResultThread thread) {
        this.loginThread = thread;
    }

    @Override
    public void run() {
        Logger.showMessage(loginThread.client.context, "账号在别处登录，您已被踢下线！");
    }
}

/*
 * Starts the session manager with the client context once login succeeds; LoginResultThread
 * initializes it before posting this task.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.session.SessionManager;

class LoginSuccessTask implements Runnable {
    final LoginResultThread loginThread;

    LoginSuccessTask(LoginResultThread thread) {
        this.loginThread = thread;
    }

    @Override
    public void run() {
        SessionManager.getInstance().start(this.loginThread.client.context);
    }
}

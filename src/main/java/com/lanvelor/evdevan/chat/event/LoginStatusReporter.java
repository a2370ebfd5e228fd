package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

/**
 * Runs for every login outcome: 1 for success, -1 for a refused login, with the server message. It
 * does nothing if cacheKey is not a cache key.
 */
class LoginStatusReporter extends Thread {

    final LoginResultThread loginThread;
    private final String cacheKey;
    private final LoginResponse response;

    LoginStatusReporter(LoginResultThread thread, final String key, final LoginResponse resp) {
        this.loginThread = thread;
        this.cacheKey = key;
        this.response = resp;
    }

    @Override
    public void run() {
        if (RequestCache.isCacheKey(cacheKey)) {
            RequestCache.dispatch(cacheKey, response.returnCode == 0 ? FNCallback.CODE_SUCCEED : FNCallback.CODE_FAILED, this.response.message, null);
        }
    }
}

/*
 * A single static slot: LoginManagerImpl.login stores its callback here, and a newer login
 * replaces an older pending one. volatile makes a set visible to other threads.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.core.callback.ResultCallback;

/**
 * The pending login's callback, answered when the login reply (or a disconnect) comes.
 */
public class CallbackRegistry {
    private static volatile ResultCallback loginCallback;

    public static ResultCallback getLoginCallback() {
        return loginCallback;
    }

    public static void setLoginCallback(ResultCallback callback) {
        loginCallback = callback;
    }
}

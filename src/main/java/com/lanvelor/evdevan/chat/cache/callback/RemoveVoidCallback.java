/*
 * Wraps a no-result callback: when it fires, attach is first removed from the owner's pending
 * collection, then code and message pass unchanged to the wrapped callback, if one was given.
 */
package com.lanvelor.evdevan.chat.cache.callback;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

class RemoveVoidCallback implements FNCallback<Void> {

    RemoveVoidCallback(AttachManager cache, String attach, FNCallback<Void> callback) {
        this.cache = cache;
        this.attach = attach;
        this.callback = callback;
    }

    final AttachManager cache;
    private final String attach;
    private final FNCallback<Void> callback;

    @Override
    public void callback(int code, String msg, Void t) {
        cache.pending.remove(attach);
        if(callback != null) {
            callback.callback(code, msg, t);
        }
    }
}

/*
 * Wraps a string result callback: when the result arrives, attach is first removed from the
 * owner's pending collection, then code, message and result pass unchanged to the wrapped
 * callback, if one was given.
 */
package com.lanvelor.evdevan.chat.cache.callback;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

class RemoveStringCallback implements FNCallback<String> {

    RemoveStringCallback(AttachManager cache, String attach, FNCallback<String> callback) {
        this.cache = cache;
        this.attach = attach;
        this.callback = callback;
    }

    final AttachManager cache;
    private final String attach;
    private final FNCallback<String> callback;

    @Override
    public void callback(int code, String msg, String t) {
        cache.pending.remove(attach);
        if(callback != null) {
            callback.callback(code, msg, t);
        }
    }
}

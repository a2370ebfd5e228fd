/*
 * Gives manager classes one way to pair a request with its pending result. send makes a fresh
 * ResultCallback, stores it in RequestCache under the request's path, and returns that same object
 * to the caller.
 */
package com.lanvelor.evdevan.chat.core.base;

import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public abstract class BaseManager {
    /** A fresh pending result, returned to the caller as its FNCallbackHolder. */
    protected ResultCallback getCallback() {
        return new ResultCallback();
    }

    /** Sends the request under the own uuid; its reply answers the returned holder. */
    protected ResultCallback send(RequestEntity request) {
        ResultCallback callback = getCallback();
        // The request's path is the key, so whatever looks up that path in RequestCache finds this
        // callback.
        RequestCache.register(request.getPath(), callback);
        return callback;
    }
}

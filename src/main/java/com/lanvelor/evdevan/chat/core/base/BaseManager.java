package com.lanvelor.evdevan.chat.core.base;

import com.lanvelor.evdevan.chat.core.callback.ResultCallback;

public abstract class BaseManager {
    /** A fresh pending result, returned to the caller as its FNCallbackHolder. */
    protected ResultCallback getCallback() {
        return new ResultCallback();
    }
}

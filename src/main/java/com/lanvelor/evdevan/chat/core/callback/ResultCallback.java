/*
 * Holds one task's outcome until both the outcome and a callback exist, then hands it over exactly
 * once. onResult and setCallback each store their part under the lock and then call deliver.
 * deliver fires only when a result is in, a callback is set and nothing has been delivered yet, so
 * whichever of the two calls comes second triggers the single delivery.
 */
package com.lanvelor.evdevan.chat.core.callback;

import com.lanvelor.evdevan.chat.core.task.TaskExecutor;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;

/**
 * The pending result of one task, handed to the caller as its FNCallbackHolder. The first result
 * (or cancel) counts; it reaches the callback on the main thread, even if the callback is set later.
 */
public class ResultCallback<T> implements FNCallbackHolder<T> {
    private FNCallback<T> callback;
    /**
     * delivered makes any later setCallback a no-op, so a callback replaced after delivery is
     * never called.
     */
    private boolean done, delivered;
    private int code;
    private String msg;
    private Object result;

    public void onResult(int code, String msg, Object result) {
        synchronized (this) {
            if (done) return;
            done = true;
            this.code = code;
            this.msg = msg;
            this.result = result;
        }
        deliver();
    }

    @Override
    public void setCallback(FNCallback<T> callback) {
        synchronized (this) {
            this.callback = callback;
        }
        deliver();
    }

    @Override
    public void cancel() {
        // Cancelling after a result has arrived changes nothing, because onResult keeps only the
        // first outcome.
        onResult(FNCallback.CODE_CANCEL, "cancel", null);
    }

    @SuppressWarnings("unchecked")
    private void deliver() {
        final FNCallback<T> target;
        synchronized (this) {
            // Setting a null callback leaves the result waiting for a later setCallback.
            if (!done || delivered || callback == null) return;
            delivered = true;
            target = callback;
        }
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                target.callback(code, msg, (T) result);
            }
        });
    }
}

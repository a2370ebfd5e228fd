/*
 * Writes messages to the Android log under one tag at debug, info, warning or error level, and
 * shows toasts. toast always logs first, then posts the toast to the main thread through
 * TaskExecutor, so it can be called from any thread.
 */
package com.lanvelor.evdevan.chat.core.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lanvelor.evdevan.chat.core.task.TaskExecutor;

public class Logger {
    private static final String TAG = "FNChat";

    public static void log(Object msg) {
        // String.valueOf turns null into the text "null" instead of failing.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /** Shows a short toast on the main thread. */
    public static void toast(final Context context, final String msg) {
        log(msg);
        // With no context the message is only logged.
        if (context == null) return;
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showMessage(Context context, String msg) {
        toast(context, msg);
    }
}

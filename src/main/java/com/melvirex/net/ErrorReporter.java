package com.melvirex.net;

import android.util.Log;

/** Reports the push loader's errors to the log. */
public class ErrorReporter {

    public static void report(Throwable e) {
        Log.e("push sdk", "error: " + e, e);
    }
}

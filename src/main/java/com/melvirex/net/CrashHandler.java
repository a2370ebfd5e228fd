package com.melvirex.net;

import android.content.Context;

/** Reports an uncaught exception, then hands it on to the handler that was there before. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static Thread.UncaughtExceptionHandler getHandler(Context context) {
        return new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        ErrorReporter.report(e);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}

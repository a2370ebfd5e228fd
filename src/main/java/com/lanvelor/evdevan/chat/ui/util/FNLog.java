/*
 * Static pass-throughs to Logger for error, info and plain log lines and for toasts, plus one
 * toast that replaces the one before it through a shared static field.
 */
package com.lanvelor.evdevan.chat.ui.util;

import android.content.Context;
import android.widget.Toast;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.task.TaskExecutor;

/**
 * Logging and toasts of the chat and social screens.
 */
public class FNLog {
    /**
     * The last toast made by toastCover. It is cancelled before the next one is shown, so at most
     * one of these toasts is on screen.
     */
    private static Toast cover;

    public static void e(String msg) {
        Logger.error(msg);
    }

    public static void i(String msg) {
        Logger.info(msg);
    }

    public static void log(String msg) {
        Logger.log(msg);
    }

    public static void toast(Context context, String msg) {
        Logger.toast(context, msg);
    }

    /** A toast that takes the place of the one shown before it. */
    public static void toastCover(final Context context, final String msg) {
        TaskExecutor.post(() -> {
            if (cover != null) cover.cancel();
            cover = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            cover.show();
        });
    }
}

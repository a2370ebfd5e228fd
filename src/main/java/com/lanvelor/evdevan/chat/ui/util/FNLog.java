package com.lanvelor.evdevan.chat.ui.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Log lines under one tag, and toasts; toastCover replaces the toast it showed last.
 */
public class FNLog {
    private static final String TAG = "FNChat";
    private static Toast lastToast;

    public static void e(String msg) {
        Log.e(TAG, msg + "");
    }

    public static void i(String msg) {
        Log.i(TAG, msg + "");
    }

    public static void log(String msg) {
        Log.d(TAG, msg + "");
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg + "", Toast.LENGTH_SHORT).show();
    }

    public static void toastCover(Context context, String msg) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, msg + "", Toast.LENGTH_SHORT);
        lastToast.show();
    }
}

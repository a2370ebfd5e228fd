package com.melvirex.net;

import android.util.Log;

/** The push loader's debug log; silent unless enabled. */
public class PushLog {
    public static boolean enabled = false;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}

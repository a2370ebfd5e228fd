/*
 * Wraps one private SharedPreferences file for reading and writing strings.
 */
package com.evdevan.chat.ui.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in one named preferences file of the app.
 */
public class SPUtils {
    private final SharedPreferences preferences;

    public SPUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a getString on the same file sees the new value
        // at once.
        preferences.edit().putString(key, value).apply();
    }
}

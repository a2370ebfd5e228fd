/*
 * Process-wide string settings kept in one static map; a later set for the same key replaces the
 * earlier value.
 */
package com.lanvelor.evdevan.chat.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the chat window, given as text through FNChatUI.setConfig and read when the window
 * is built.
 */
public class ChatUIConfig {
    private static Map<String, String> values = new HashMap<String, String>();

    static void set(String key, String value) {
        values.put(key, value);
    }

    /** "true" or "1" count as true; an unset key is false. */
    public static boolean getBoolean(String key) {
        String value = values.get(key);
        // Example: "TRUE" and "1" give true, while "yes" and "0" give false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}

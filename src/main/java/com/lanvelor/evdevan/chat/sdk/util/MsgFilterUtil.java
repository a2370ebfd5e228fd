/*
 * Checks and masks message text against two word lists, which are loaded from app resources
 * through ChatSession's app context on every call.
 */
package com.lanvelor.evdevan.chat.sdk.util;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * Word lists in res/values/sdk.xml.
 */
public class MsgFilterUtil {
    private static String[] words(int id) {
        Context context = ChatSession.getAppContext();
        // Without an app context the lists are empty, so nothing counts as risky and no text is
        // masked.
        return context == null ? new String[0] : context.getResources().getStringArray(id);
    }

    /** A risky message is kept on this device only, not sent. */
    public static boolean isRiskyMsg(String text) {
        for (String word : words(R.array.fnchat_risky_words)) {
            if (text != null && text.contains(word)) return true;
        }
        return false;
    }

    /** Each illegal word is masked with as many '*'. */
    public static String filterIllegalText(String text) {
        for (String word : words(R.array.fnchat_illegal_words)) {
            // replaceAll turns each character of the word into one star, so "abc" becomes "***";
            // matching is case-sensitive, and null text is returned as null.
            if (text != null) text = text.replace(word, word.replaceAll(".", "*"));
        }
        return text;
    }
}

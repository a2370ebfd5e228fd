package com.lanvelor.evdevan.chat.sdk.util;

import java.util.regex.Pattern;

/**
 * Checks of a chat text before it is sent: one carrying a web link counts as risky (kept on this
 * device only), and the words of ILLEGAL_WORDS are starred out.
 */
public class MsgFilterUtil {
    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)", Pattern.CASE_INSENSITIVE);
    private static final String[] ILLEGAL_WORDS = {"fuck", "shit"};

    public static boolean isRiskyMsg(String text) {
        return text != null && LINK.matcher(text).find();
    }

    public static String filterIllegalText(String text) {
        if (text == null) {
            return null;
        }
        for (String word : ILLEGAL_WORDS) {
            text = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE).matcher(text)
                    .replaceAll(word.replaceAll(".", "*"));
        }
        return text;
    }
}

/*
 * Builds random alphanumeric strings, drawing each character on its own from a 62-character
 * alphabet through one shared SecureRandom.
 */
package com.lanvelor.evdevan.chat.core.util;

import java.security.SecureRandom;

public class RandomUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static String randomString(int length) {
        // A length of zero gives an empty string, and a negative length throws in the
        // StringBuilder constructor.
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) text.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return text.toString();
    }
}

/*
 * Text helpers: decode returns its input as it is, and sign hashes text for requests.
 */
package com.lanvelor.evdevan.chat.core.util;

import java.security.MessageDigest;

public class Codec {
    /** Hidden strings stay as they are: nothing is decoded. */
    public static String decode(String text) {
        return text;
    }

    /** Request signature: lower-case hex MD5 of the text. */
    public static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff keeps negative bytes positive (the byte -1 gives "ff"), so
                // every byte yields two digits and the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // The checked exceptions of hashing and encoding are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}

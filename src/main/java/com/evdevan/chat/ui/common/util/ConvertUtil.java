/*
 * Formats counts, and the stored date-time text, for display; formatSysDate and formatTime share
 * one fixed pattern.
 */
package com.evdevan.chat.ui.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns counts and times into the text the pages show.
 */
public class ConvertUtil {
    /** The form in which formatSysDate values are stored. */
    private static final String SYS_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Counts from ten thousand on are shown in 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    public static String formatNumber(int number) {
        // Rounding is half-up on the float, so 99999 gives "10.0万"; negative counts stay plain
        // digits.
        return number < 10000 ? String.valueOf(number) : String.format(Locale.US, "%.1f万", number / 10000f);
    }

    /**
     * The current time in the stored form.
     */
    public static String formatSysDate() {
        // A new SimpleDateFormat is made on each call, since one instance must not be shared
        // across threads; both methods use the device's default time zone.
        return new SimpleDateFormat(SYS_DATE_PATTERN, Locale.US).format(new Date());
    }

    /**
     * A stored formatSysDate value as month, day and time; text in any other form is returned as it is.
     */
    public static String formatTime(String sysDate) {
        try {
            Date date = new SimpleDateFormat(SYS_DATE_PATTERN, Locale.US).parse(sysDate);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(date);
        } catch (ParseException e) {
            return sysDate;
        }
    }
}

/*
 * Converts dp to pixels using the display density of the context.
 */
package com.evdevan.chat.ui.common.util;

import android.content.Context;

/**
 * Converts sizes given in dp to pixels of the screen the context belongs to.
 */
public class SizeUtil {

    /**
     * Rounded to the nearest pixel, so 10dp at density 1.5 gives 15.
     */
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates toward zero, so negative values round up: -10dp at density 1.5 gives
        // -14.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Reads two device identifiers from the platform: the model name from Build and the Android id
 * from the secure settings.
 */
package com.lanvelor.evdevan.chat.core.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceIdProvider {
    public static String getDevice() {
        return Build.MODEL;
    }

    /** The device's Android id, stable for this app on this device. */
    public static String getDid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

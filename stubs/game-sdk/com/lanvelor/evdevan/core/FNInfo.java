package com.lanvelor.evdevan.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.lanvelor.evdevan.platform.FNConfig;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. Ids of this
   build (the platform's from FNConfig) and the device's own values. */
public class FNInfo {
    private static final String GAME_ID = "1";
    private static final String CHANNEL = "0";

    public static String getFNGid() {
        return GAME_ID;
    }

    public static String getFNPid() {
        return FNConfig.fn_platformId;
    }

    public static String getFNPTag() {
        return FNConfig.fn_platformTag;
    }

    public static String getRawFNPid() {
        return FNConfig.fn_platformId;
    }

    public static String getRawFNPTag() {
        return FNConfig.fn_platformTag;
    }

    public static String getFNChannel() {
        return CHANNEL;
    }

    public static String getSYChannel() {
        return CHANNEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceType() {
        return Build.MANUFACTURER;
    }
}

package com.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the phone helper library com.tools.PhoneTools (not here): the device values it
 * hands out are read through Android's own APIs.
 */
public class PhoneTools {

    public static String getOperator(Context context) {
        return telephony(context).getSimOperatorName();
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** "WIFI", the mobile network's type name (e.g. "LTE"), or "" with no network. */
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getSubtypeName();
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    /** "" where the system refuses it (apps may not read it from Android 10 on). */
    public static String getIMSI(Context context) {
        try {
            String imsi = telephony(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** "" where the system refuses it (apps may not read it from Android 10 on). */
    public static String getDeviceID(Context context) {
        try {
            String id = telephony(context).getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** Writes bmp to dir + fileName (PNG for a .png name, else JPEG); false for a null bitmap or on error. */
    public static boolean SaveBmpToSd(String dir, Bitmap bmp, String fileName) {
        if (bmp == null) {
            return false;
        }
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            boolean png = fileName.toLowerCase().endsWith(".png");
            return bmp.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}

package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanvelor.evdevan.core.entity.SsjjFNTag;
import com.lanvelor.evdevan.core.entity.SsjjFNUser;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Stand-in for the game maker's sign-in and share SDK (not here). Accounts live in the app's
 * preferences: login signs in the current one (making one the first time), switchUser signs in
 * a new one, logout signs out. The update check finds no new version. invoke answers
 * loadShareConfig, getShareUrl (a share link of the role and its QR code, PNG as Base64),
 * createShareImage (a picture of the given fields) and uploadImage (stored in the app's files).
 * Answers come on the main thread, as the SDK's do; code 0 is success.
 */
public class SsjjEVDEVAN {
    private static final String SHARE_PAGE = "http://localhost/fnshare";
    private static final SsjjEVDEVAN instance = new SsjjEVDEVAN();
    private final SecureRandom random = new SecureRandom();
    private SsjjFNUserListener userListener;
    private View floatBar;

    public static SsjjEVDEVAN getInstance() {
        return instance;
    }

    public void init(Activity activity, final SsjjFNInitListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onSucceed();
            }
        });
    }

    public void checkAndUpdateVersion(Activity activity, final SsjjFNUpdateListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onNotNewVersion();
            }
        });
    }

    public void setUserListener(SsjjFNUserListener listener) {
        userListener = listener;
    }

    public boolean isSurportFunc(String func) {
        return SsjjFNTag.FUNC_switchUser.equals(func) || SsjjFNTag.FUNC_showFloatBar.equals(func)
                || SsjjFNTag.FUNC_hideFloatBar.equals(func);
    }

    public void login(Activity activity) {
        SharedPreferences sp = prefs(activity);
        String uid = sp.getString("uid", null);
        final SsjjFNUser user = signIn(sp, uid != null ? uid : newUid());
        post(new Runnable() {
            public void run() {
                userListener.onLoginSucceed(user);
            }
        });
    }

    public void switchUser(Activity activity) {
        final SsjjFNUser user = signIn(prefs(activity), newUid());
        post(new Runnable() {
            public void run() {
                userListener.onSwitchUser(user);
            }
        });
    }

    public void logout(Activity activity) {
        final boolean signedIn = prefs(activity).contains("uid");
        prefs(activity).edit().remove("uid").remove("token").apply();
        post(new Runnable() {
            public void run() {
                if (signedIn) {
                    userListener.onLogout();
                } else {
                    userListener.onLogoutException("no user signed in");
                }
            }
        });
    }

    public void setOauthData(Activity activity, String oauthJson) {
        prefs(activity).edit().putString("oauth", oauthJson).apply();
    }

    public void logLoginFinish(String suid) {
        log("loginFinish " + suid);
    }

    public void logSelectServer(String roleLevel, String roleName, String serverId) {
        log("selectServer " + roleLevel + " " + roleName + " " + serverId);
    }

    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        log("createRole " + roleId + " " + roleName + " " + serverId + " " + serverName);
    }

    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        log("enterGame " + roleId + " " + roleName + " " + roleLevel + " " + serverId + " " + serverName);
    }

    public void logRoleLevel(String roleLevel, String serverId) {
        log("roleLevel " + roleLevel + " " + serverId);
    }

    /** The SDK's floating assistant button over the game. */
    public void showFloatBar(Activity activity) {
        if (floatBar == null || floatBar.getContext() != activity) {
            TextView bar = new TextView(activity);
            bar.setText("助手");
            bar.setBackgroundColor(Color.rgb(255, 152, 0));
            bar.setTextColor(Color.BLACK);
            floatBar = bar;
            activity.addContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        floatBar.setVisibility(View.VISIBLE);
    }

    public void hideFloatBar(Activity activity) {
        if (floatBar != null) {
            floatBar.setVisibility(View.GONE);
        }
    }

    public void exit(final SsjjFNExitListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onCompleted();
            }
        });
    }

    public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
        listener.onCancel();
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        floatBar = null;
    }

    public void invoke(Activity activity, String func, SsjjFNParams params, final SsjjFNListener listener) {
        final SsjjFNParams out = new SsjjFNParams();
        int code = 0;
        String msg = func;
        try {
            if ("loadShareConfig".equals(func) || "getShareUrl".equals(func)) {
                if (empty(params.get("uid"))) {
                    throw new IllegalArgumentException("no uid");
                }
                if ("getShareUrl".equals(func)) {
                    shareUrl(params, out);
                }
            } else if ("createShareImage".equals(func)) {
                out.add("savePath", shareImage(activity, params));
            } else if ("uploadImage".equals(func)) {
                out.add("url", upload(activity, params.get("imagePath")));
            } else {
                code = 1;
                msg = "unsupported " + func;
            }
        } catch (Exception e) {
            code = 1;
            msg = e.getMessage();
        }
        final int c = code;
        final String m = msg;
        post(new Runnable() {
            public void run() {
                listener.onCallback(c, m, out);
            }
        });
    }

    private void shareUrl(SsjjFNParams params, SsjjFNParams out) throws Exception {
        String url = SHARE_PAGE + "/s?u=" + Uri.encode(params.get("uid")) + "&s=" + Uri.encode(params.get("serverId"))
                + "&r=" + Uri.encode(params.get("roleId"));
        out.add("url", url);
        out.add("fullurl", url + "&cb=" + Uri.encode(params.get("callbackInfo")));
        out.add("iconurl", SHARE_PAGE + "/icon.png");
        out.add("title", params.get("roleName"));
        out.add("desc", params.get("serverName") + " Lv." + params.get("roleLevel"));
        BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 256, 256);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qr = Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        out.add("qrdata", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
    }

    /** A picture with one "key: value" line per field, in the app's external files. */
    private String shareImage(Context context, SsjjFNParams params) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(480, 40 + 40 * params.map.size(), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(28);
        int y = 40;
        for (Map.Entry<String, Object> e : params.map.entrySet()) {
            canvas.drawText(e.getKey() + ": " + e.getValue(), 20, y, paint);
            y += 40;
        }
        File file = new File(context.getExternalFilesDir("fnshare"), "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Stores a copy in the app's files and hands back its address. */
    private String upload(Context context, String imagePath) throws Exception {
        File src = new File(imagePath);
        File dest = new File(context.getDir("fnupload", Context.MODE_PRIVATE), System.currentTimeMillis() + "_" + src.getName());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return Uri.fromFile(dest).toString();
    }

    private SsjjFNUser signIn(SharedPreferences sp, String uid) {
        SsjjFNUser user = new SsjjFNUser();
        user.uid = uid;
        user.name = "player" + uid;
        user.ext = Long.toHexString(random.nextLong());
        sp.edit().putString("uid", user.uid).putString("token", user.ext).apply();
        return user;
    }

    private String newUid() {
        return String.valueOf(10000000 + random.nextInt(90000000));
    }

    /** The SDK's statistics log, printed. */
    private static void log(String msg) {
        System.out.println("game-sdk log " + msg);
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fnsdk_account", Context.MODE_PRIVATE);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

package com.nortazo.union;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.unity3d.player.UnityHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.Permission;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs MainActivity offers Unity, with the game SDK, Unity and PhoneTools stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = UnityHost.DeviceMemory.class)
public class MainActivityTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private MainActivity activity;

    @Before
    public void start() {
        System.setOut(new PrintStream(out, true));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /** What reached Unity since the last look, after the main thread has run what is due. */
    private String unity() {
        shadowOf(getMainLooper()).idle();
        String s = out.toString();
        out.reset();
        return s;
    }

    private String payload(String method, String lines) {
        Matcher m = Pattern.compile("drive " + method + " (.*)").matcher(lines);
        assertTrue(method + " in " + lines, m.find());
        return m.group(1);
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void chatCommandsAgainstTheChatServer() throws Exception {
        ChatTestHelper chat = new ChatTestHelper();
        try {
            ChatTestHelper.Peer bob = chat.peer("ub", "Bob", "ub@peer");
            activity.callChatSdk("login", "acct-ua___r1___Ann___s1___{}___ua___Ann___http://a/ann.png___2");
            ChatTestHelper.waitFor(() -> out.toString().contains("登录成功"));
            activity.callChatSdk("updateUser", "ua___http://a/b.png___Annie___2");
            ChatTestHelper.waitFor(() -> out.toString().contains("CALLBACK_chat_event updateUser"));
            activity.callChatSdk("updateRelation", "ub___1");
            ChatTestHelper.waitFor(() -> out.toString().contains("CALLBACK_chat_event updateRelation"));
            bob.sendText("ua", "m1", "hi Ann");
            ChatTestHelper.waitFor(() -> out.toString().contains("CALLBACK_chat_event showRed"));
            assertEquals(1, activity.getChatCount(""));
            activity.callChatSdk("setConfig", "show_add_friend_button___1");
            activity.callChatSdk("show", "");
            Dialog window = ShadowDialog.getLatestDialog();
            window.findViewById(R.id.fnchat_title_bar_btn_find_friend).performClick();
            activity.callChatSdk("chatTo", "ub");
            String lines = unity();
            assertTrue(lines.contains("CALLBACK_chat_event click_add_friend") && lines.contains("跳转成功"));
            window.onBackPressed();
            assertTrue(unity().contains("CALLBACK_chat_event press_back"));
            assertFalse(window.isShowing());
            activity.callChatSdk("show", "");
            activity.callChatSdk("hideKeepCache", "");
            assertTrue(unity().contains("CALLBACK_chat_event hideKeepCache"));
            activity.callChatSdk("hide", "");
            assertTrue(unity().contains("CALLBACK_chat_event hide"));
        } finally {
            chat.stop();
        }
    }

    @Test
    public void startUpInitsAndChecksTheVersion() {
        String lines = unity();
        assertTrue(lines.contains("drive callback_init_ok \n"));
        assertEquals("0", payload("callback_checkAppVersion", lines));
    }

    @Test
    public void loginSwitchUserLogAndExit() {
        unity();
        activity.login();
        String[] login = payload("callback_login", unity()).split("___", -1);
        assertEquals("1", login[0]);
        assertEquals("player" + login[2], login[1]);
        activity.switchUser();
        String[] other = payload("callback_switchUser", unity()).split("___", -1);
        assertNotEquals(login[2], other[1]);
        activity.log("3", "su", "r1", "Hero", "10", "s1", "S One");
        assertTrue(unity().contains("game-sdk log enterGame r1 Hero 10 s1 S One"));
        activity.exit();
        unity();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyAsksBeforeExit() {
        activity.onKeycodeBack();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        activity.onKeycodeBack();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void assistantAndItsPages() {
        activity.showAssistant();
        unity();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView bar = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("助手", bar.getText().toString());
        activity.closeAssistant();
        unity();
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(activity.isSurportSpecialApi());
        activity.showCallCenter();
        unity();
        assertEquals("客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void accountInfoGetsTheShareUrlWithItsQrCode() throws Exception {
        unity();
        activity.accountInfo("1001___r1___Hero___s1___{}___u1___Nick___10___S One___http://a/b.png___1");
        String[] link = payload("getShareUrl", unity()).split("___", -1);
        Bitmap qr = BitmapFactory.decodeFile(link[1]);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link[0], new QRCodeReader().decode(image).getText());
        assertEquals("Hero", link[4]);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.accountInfo("1___2"));
        assertFalse(unity().contains("getShareUrl"));
    }

    @Test
    public void shareCommands() {
        activity.accountInfo("1001___r1___Hero___s1___{}___u1___Nick___10___S One______1");
        activity.callShareSdk("loadShareConfig", "");
        assertTrue(unity().contains("share加载配置成功"));
        activity.callShareSdk("share1", "T___D___http://x/y___");
        assertTrue(unity().contains("分享成功"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("http://x/y"));
        activity.callShareSdk("share3", "T___D___http://x/y___");
        assertTrue(unity().contains("FNShareonShowSucc"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String lines = unity();
        assertTrue(lines.contains("FNShareonClickShareTo") && lines.contains("分享成功"));
        activity.callShareSdk("createShareImage", "title___Hero___level___10");
        assertTrue(unity().contains("FNShareonShowSucc"));
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertTrue(unity().contains("FNShareonCancel"));
    }

    @Test
    public void deviceGetters() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        assertEquals("2", activity.getNetworkStatus());
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // Wi-Fi connected while the traffic goes over mobile data, as with a Wi-Fi that has no internet
        assertEquals("2", activity.getNetworkStatus());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        assertEquals("3", activity.getNetworkStatus());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("1", activity.getNetworkStatus());
        unity();
        activity.getWifiInfo();
        assertTrue(unity().startsWith("drive setWifiInfo "));
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        activity.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), null);
        assertEquals("Yes", payload("RotateSetChangeCallBack", unity()));
        assertEquals("1.0", activity.getVersionName());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("3072", activity.GetFreeMem());
        assertTrue(activity.GetTotalPssMem() > 0);
        assertEquals(android.os.Build.BRAND + android.os.Build.MODEL, activity.getPhoneName());
    }

    @Test
    public void networkMonitor() {
        unity();
        activity.initServer();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(unity().startsWith("drive networkChange "));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("drive networkChange \n", unity());
    }

    @Test
    public void toastAndConfirm() {
        activity.toast("hi");
        unity();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        activity.showConfirm("T", "Sure?", "OK", "Cancel", "f");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.onBackPressed();
        assertTrue(confirm.isShowing());
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals("f\\n1", payload("callback_showConfirm", unity()));
    }

    @Test
    public void restartGameSchedulesTheLauncher() {
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.restartGame(500);
        } finally {
            System.setSecurityManager(none);
        }
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Intent launch = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void takePhotoTakeSaveAndUpload() throws Exception {
        File dir = activity.getExternalFilesDir("pics");
        activity.takePhoto("a.png", dir.getPath() + "/");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        File saved = new File(dir, "a.png");
        assertEquals(Color.RED, BitmapFactory.decodeFile(saved.getPath()).getPixel(4, 4));
        assertTrue(page.isFinishing());
        unity();
        activity.takeSave("a.png", dir.getPath() + "/");
        Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(unity().contains("takeSave:content://"));
        activity.uploadImage(saved.getPath());
        assertTrue(new File(android.net.Uri.parse(payload("callback_uploadImage", unity())).getPath()).isFile());
    }
}

/*
 * Runs the app under Robolectric in place of the Unity engine and a phone. main runs the run test
 * through JUnit, which binds the app's services, sets a mobile network and an accelerometer, and
 * starts the launcher activity. It then reads the script line by line, hands each line to step and
 * calls settle after it. settle is what turns started intents into created, finished or answered
 * activities, so every device action relies on it running afterwards. The activities list is the
 * back stack, oldest first, top() is its last entry, and the loop ends once the list is empty.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.sdk.provider.ProviderManager;
import com.lanvelor.evdevan.chat.sdk.provider.ValSetter;
import com.lanvelor.evdevan.chat.sdk.provider.location.AddrSplitVal;
import com.lanvelor.evdevan.chat.sdk.provider.location.AddrVal;
import com.lanvelor.evdevan.chat.sdk.provider.location.GeoVal;
import com.lanvelor.evdevan.chat.sdk.provider.location.LocationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Unity engine's part and the device's (the engine is not here). Under
 * Robolectric it starts the app's launcher activity as Android does, binds the app's services,
 * then runs a script (the file given as the first argument, or standard input), one line each:
 * "name arg ..." calls the launcher activity's public method; "some.Class.name arg ..." calls a
 * public static method, or the method on Class.getInstance(); the word activity stands for the
 * running activity; the result is printed. Device lines: wait N (seconds), click id [n],
 * hold id seconds (press and hold), pull id (a finger dragged down the view),
 * type id text (id: an id name, or else the text a view shows; on the topmost window), back, screenshot file.png, location lat lng, network wifi|mobile|none, picture
 * file (the picture that answers the app's camera and gallery requests), shake (the accelerometer of a shaken phone).
 * The app's raw sounds play; a shown SurfaceView gets the display's surface to draw on. Activities the app starts are created as Android would,
 * and one started for a result hands it to its starter when it finishes. The microphone records silence
 * (AMR-NB) for as long as the app records; the speaker plays a sound for as long as its file holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {UnityHost.DeviceMemory.class, UnityHost.DeviceSurface.class, UnityHost.Microphone.class}, qualifiers = "w640dp-h360dp-land-mdpi")
public class UnityHost {
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** Each activity started for a result: who started it, with which request. */
    private final Map<Activity, Pair<Activity, Intent>> resultTo = new HashMap<>();
    private Application app;
    private File picture;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // the screen draws each frame, as a phone's does; drawing runs the views' animations to their end
        System.setProperty("robolectric.useRealDrawTraversals", "true");
        if (args.length > 0) {
            System.setProperty("unity.script", args[0]);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("app process ended")));
        Result result = new JUnitCore().run(UnityHost.class);
        result.getFailures().forEach(f -> System.out.println("host failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        bindServices();
        network("mobile");
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShadowMediaPlayer.setMediaInfoProvider(UnityHost::sound);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        String script = System.getProperty("unity.script");
        BufferedReader in = new BufferedReader(script != null ? new FileReader(script) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !activities.isEmpty(); ) {
            List<String> words = new ArrayList<>();
            Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
            while (m.find()) {
                words.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
            if (words.isEmpty() || words.get(0).startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                step(words.get(0), words.subList(1, words.size()));
            } catch (Throwable e) {
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                System.out.println("! " + cause);
            }
            settle();
        }
    }

    private void step(String cmd, List<String> args) throws Exception {
        switch (cmd) {
            case "wait":
                for (long end = SystemClock.uptimeMillis() + (long) (Double.parseDouble(args.get(0)) * 1000);
                     SystemClock.uptimeMillis() < end; ) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    settle();
                    Thread.sleep(100);
                }
                return;
            case "click":
                press(find(args.get(0), args.size() > 1 ? Integer.parseInt(args.get(1)) : 1), 50);
                return;
            case "hold":
                press(find(args.get(0), 1), (long) (Double.parseDouble(args.get(1)) * 1000));
                return;
            case "pull":
                pull(find(args.get(0), 1));
                return;
            case "type":
                TextView field = (TextView) find(args.get(0), 1);
                field.requestFocus();
                field.append(String.join(" ", args.subList(1, args.size())));
                return;
            case "back":
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    Dialog dialog = topDialog();
                    if (dialog != null) {
                        dialog.dispatchKeyEvent(key);
                    } else {
                        top().dispatchKeyEvent(key);
                    }
                }
                return;
            case "screenshot":
                View root = topWindow();
                Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(shot));
                try (OutputStream out = new FileOutputStream(args.get(0))) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return;
            case "location":
                location(Double.parseDouble(args.get(0)), Double.parseDouble(args.get(1)));
                return;
            case "network":
                network(args.get(0));
                return;
            case "picture":
                picture = new File(args.get(0)).getAbsoluteFile();
                return;
            case "shake":
                shake();
                return;
            default:
                call(cmd, args);
        }
    }

    /** A call as Unity's AndroidJavaObject / AndroidJavaClass makes it; prints what it returns. */
    private void call(String name, List<String> args) throws Exception {
        // The first public method with this name and argument count is taken, and each text
        // argument is converted by its parameter's type; Unity's AndroidJavaObject and
        // AndroidJavaClass instead choose an overload by the types of the arguments passed from
        // C#.
        int dot = name.lastIndexOf('.');
        Object target = activities.get(0).get();
        Class<?> cls = dot < 0 ? target.getClass() : Class.forName(name.substring(0, dot));
        String method = name.substring(dot + 1);
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.size()) {
                continue;
            }
            Object[] values = new Object[args.size()];
            Class<?>[] types = m.getParameterTypes();
            for (int i = 0; i < values.length; i++) {
                values[i] = value(types[i], args.get(i));
            }
            if (dot >= 0) {
                target = Modifier.isStatic(m.getModifiers()) ? null : cls.getMethod("getInstance").invoke(null);
            }
            Object result = m.invoke(target, values);
            if (m.getReturnType() != void.class) {
                System.out.println("= " + result);
            }
            return;
        }
        throw new NoSuchMethodException(name + " with " + args.size() + " arguments");
    }

    private Object value(Class<?> type, String arg) {
        if ("activity".equals(arg) && !type.equals(String.class)) {
            return top();
        } else if (type == int.class) {
            return Integer.parseInt(arg);
        } else if (type == long.class) {
            return Long.parseLong(arg);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(arg);
        } else if (type == double.class) {
            return Double.parseDouble(arg);
        } else if (type == float.class) {
            return Float.parseFloat(arg);
        }
        return arg;
    }

    /** Runs what is due on the main thread and does what Android does with started activities. */
    private void settle() throws Exception {
        // Only total and available memory are filled, from the host machine's /proc/meminfo (0
        // where that file is missing); threshold and lowMemory stay at their defaults, while
        // Android's ActivityManager sets them from the device.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = kB("/proc/meminfo", "MemTotal:") * 1024;
        memory.availMem = kB("/proc/meminfo", "MemAvailable:") * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowLooper.idleMainLooper();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            int requestCode = shadowOf(top()).getNextStartedActivityForResult().requestCode;
            Intent inner = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            String action = inner == null ? null : inner.getAction();
            ResolveInfo own = app.getPackageManager().resolveActivity(next, 0);
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_PICK.equals(action)
                    || Intent.ACTION_GET_CONTENT.equals(action)) {
                answerPicture(next, inner);
            } else if (own != null && own.activityInfo.packageName.equals(app.getPackageName())) {
                Activity starter = top();
                start(next);
                if (requestCode >= 0) {
                    resultTo.put(top(), Pair.create(starter, next));
                }
            } else {
                // An intent for another app's activity is only printed here, while Android would
                // start that app's activity.
                System.out.println("started " + next + (inner != next ? " " + inner + " " + inner.getExtras() : ""));
            }
            ShadowLooper.idleMainLooper();
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity done = activities.get(i).get();
            if (done.isFinishing()) {
                activities.remove(i).pause().stop().destroy();
                Pair<Activity, Intent> request = resultTo.remove(done);
                if (request != null) {
                    shadowOf(request.first).receiveResult(request.second, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                if (i == 0) {
                    System.out.println("app finished");
                }
            }
        }
        if (ShadowProcess.wasKilled(Process.myPid())) {
            System.out.println("app process killed");
            activities.clear();
        }
    }

    private void start(Intent intent) throws Exception {
        ComponentName cn = intent.resolveActivity(app.getPackageManager());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
        // An activity whose class is already in the list gets the intent through onNewIntent
        // instead of a new instance, while Android's standard launch mode creates another one. The
        // activity underneath is also never paused or stopped when a new one is set up, as Android
        // would do.
        for (ActivityController<? extends Activity> c : activities) {
            if (c.get().getClass() == cls) {
                c.newIntent(intent);
                return;
            }
        }
        activities.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** The camera's or the gallery's answer: the picture set by "picture", or cancelled. */
    private void answerPicture(Intent request, Intent inner) throws Exception {
        Intent data = null;
        if (picture != null) {
            data = new Intent();
            Uri output = inner.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(inner.getAction()) && output != null) {
                try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                    out.write(Files.readAllBytes(picture.toPath()));
                }
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(inner.getAction())) {
                data.putExtra("data", BitmapFactory.decodeFile(picture.getPath()));
            } else {
                data.setData(Uri.fromFile(picture));
            }
        }
        System.out.println("picture request " + inner.getAction() + " answered with " + picture);
        shadowOf(top()).receiveResult(request, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    /** Where the device is, handed to the chat SDK as the game does: its LocationProvider. */
    private void location(double lat, double lng) {
        final GeoVal geo = new GeoVal();
        geo.latitude = lat;
        geo.longitude = lng;
        ProviderManager.setProvider(new LocationProvider() {
            @Override
            public void onGetGeoVal(ValSetter<GeoVal> setter) {
                setter.set(geo);
            }

            @Override
            public void onGetAddrVal(ValSetter<AddrVal> setter) {
                AddrVal addr = new AddrVal();
                addr.address = lat + "," + lng;
                setter.set(addr);
            }

            @Override
            public void onGetAddrSplitVal(ValSetter<AddrSplitVal> setter) {
                setter.set(new AddrSplitVal());
            }
        });
    }

    /** A shaken phone: the accelerometer's x swings between +3 g and -3 g, a reading every 100 ms for half a second. */
    private void shake() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < 5; i++) {
            float x = i % 2 == 0 ? 3 * SensorManager.GRAVITY_EARTH : -3 * SensorManager.GRAVITY_EARTH;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    new float[]{x, 0, SensorManager.GRAVITY_EARTH}).build());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /**
     * The speaker: the app's raw sounds (android.resource://package/id) play for as long as the WAV lasts, other
     * files and URLs for as long as their AMR-NB frames last.
     */
    private static ShadowMediaPlayer.MediaInfo sound(DataSource source) {
        String name = ReflectionHelpers.getField(source, "dataSource");
        if (!name.startsWith("android.resource:")) {
            // Any source that is not a raw resource is timed as AMR-NB frames whatever its real
            // format, while Android's MediaPlayer reads the format the file has.
            return new ShadowMediaPlayer.MediaInfo(amrMillis(name), 0);
        }
        int id = Integer.parseInt(Uri.parse(name).getLastPathSegment());
        // Only formats that Java Sound reads, such as WAV, are accepted here; other raw sounds
        // that Android's MediaPlayer plays, such as MP3 or Ogg, end in the
        // IllegalArgumentException below.
        try (AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(
                RuntimeEnvironment.getApplication().getResources().openRawResource(id)))) {
            return new ShadowMediaPlayer.MediaInfo((int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate()), 0);
        } catch (Exception e) {
            throw new IllegalArgumentException(name + " is no sound the device plays", e);
        }
    }

    /** The device's connection becomes wifi, mobile or none; Android tells the app (a sticky broadcast). */
    private void network(String kind) {
        boolean wifi = "wifi".equals(kind);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, wifi ? ConnectivityManager.TYPE_WIFI
                : ConnectivityManager.TYPE_MOBILE, wifi ? 0 : TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", wifi ? "WIFI" : "MOBILE");
        ReflectionHelpers.setField(info, "mSubtypeName", wifi ? "" : "LTE");
        NetworkInfo noWifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.DISCONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo("none".equals(kind) ? null : info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi ? info : noWifi);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        if (wifi) {
            shadowOf(wifiInfo).setSSID("host");
            shadowOf(wifiInfo).setLinkSpeed(72);
            shadowOf(wifiInfo).setRssi(-50);
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The device's memory figures: the machine's free memory, this process's from /proc. */
    private static long kB(String file, String key) {
        try {
            for (String line : Files.readAllLines(new File(file).toPath())) {
                if (line.startsWith(key)) {
                    return Long.parseLong(line.replaceAll("[^0-9]", ""));
                }
            }
        } catch (Exception e) {
            // not a Linux /proc: 0
        }
        return 0;
    }

    @Implements(ActivityManager.class)
    public static class DeviceMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // Every pid, whatever process it names, gets this host process's Pss and dirty figures
            // from /proc/self/smaps_rollup, all in the other* fields; Android gives each pid its
            // own figures, split into Dalvik, native and other.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].otherPss = (int) kB("/proc/self/smaps_rollup", "Pss:");
                infos[i].otherPrivateDirty = (int) kB("/proc/self/smaps_rollup", "Private_Dirty:");
                infos[i].otherSharedDirty = (int) kB("/proc/self/smaps_rollup", "Shared_Dirty:");
            }
            return infos;
        }
    }

    /**
     * The display's surface of a SurfaceView: made once the view is laid out and shown (surfaceCreated, surfaceChanged
     * to its holder's callbacks), a blank buffer to draw on at the display's 60 frames a second, the last one posted
     * shown where the view is.
     */
    @Implements(SurfaceView.class)
    public static class DeviceSurface extends ShadowSurfaceView {
        @RealObject
        private SurfaceView view;
        private Bitmap surface;
        private Bitmap buffer;
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(1) / 60);
                if (buffer == null) {
                    return null;
                }
                buffer.eraseColor(Color.TRANSPARENT);
                return new Canvas(buffer);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                synchronized (this) {
                    Bitmap posted = buffer;
                    buffer = surface;
                    surface = posted;
                }
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Implementation
        protected void onAttachedToWindow() {
            // The surface is made once and kept. surfaceChanged is not sent again when the view is
            // resized, and surfaceDestroyed is never sent, while Android sends both as the surface
            // changes or goes away.
            view.getViewTreeObserver().addOnPreDrawListener(() -> {
                if (surface == null && view.isShown() && view.getWidth() > 0) {
                    surface = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    buffer = surface.copy(Bitmap.Config.ARGB_8888, true);
                    for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                        callback.surfaceCreated(holder);
                        callback.surfaceChanged(holder, holder.getRequestedFormat(), view.getWidth(), view.getHeight());
                    }
                }
                return true;
            });
        }

        @Implementation
        protected void dispatchDraw(Canvas canvas) {
            if (surface != null) {
                synchronized (holder) {
                    canvas.drawBitmap(surface, 0, 0, null);
                }
            }
        }
    }

    /** The microphone: a recording is silence for as long as it ran, in AMR-NB (the format the app asks for). */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long started;

        @Implementation
        protected void start() {
            super.start();
            started = SystemClock.elapsedRealtime();
        }

        @Implementation
        protected void stop() {
            super.stop();
            // Silence in AMR-NB is written whatever output format and encoder the app set, while
            // Android's MediaRecorder records the microphone in the format chosen.
            try (OutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes());
                // one 4.75 kbit/s frame each 20 ms: its header byte, then 95 bits of zeros (silence)
                for (long t = started + 20; t <= SystemClock.elapsedRealtime(); t += 20) {
                    out.write(new byte[]{0x04, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Milliseconds an AMR-NB file holds: 20 ms a frame, each frame's size told by the mode in its header byte. */
    private static int amrMillis(String source) {
        int[] bytes = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
            byte[] data = in.readAllBytes();
            int millis = 0;
            for (int i = 6; i < data.length; i += 1 + bytes[(data[i] >> 3) & 15]) {
                millis += 20;
            }
            return millis;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Android creates a service when it is bound; here each service of the app is made ready for that. */
    private void bindServices() throws Exception {
        ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo s : services == null ? new ServiceInfo[0] : services) {
            ComponentName cn = new ComponentName(s.packageName, s.name);
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(s.name);
            Intent intent = new Intent().setComponent(cn);
            Service service = Robolectric.buildService(cls, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(cn, service.onBind(intent));
        }
    }

    private Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The root view of the topmost shown window: a popup (such as a spinner's list), a dialog or the activity. */
    private View topWindow() {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).isShown()) {
                return roots.get(i);
            }
        }
        return top().getWindow().getDecorView();
    }

    /** The n-th shown view with that id name (the app's ids, then Android's), else with that text, on the top window. */
    private View find(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        List<View> found = new ArrayList<>();
        collect(topWindow(), id, idName, found);
        if (found.size() < n) {
            throw new IllegalArgumentException("no view " + idName + (n > 1 ? " #" + n : ""));
        }
        return found.get(n - 1);
    }

    private void collect(View v, int id, String text, List<View> found) {
        boolean shownText = id == 0 && v instanceof TextView && text.equals(((TextView) v).getText().toString());
        if ((id != 0 && v.getId() == id || shownText) && v.isShown()) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, found);
            }
        }
    }

    /** A finger on the middle of the view for that long, once scrolled to where it shows whole: a tap, or a press and hold. */
    private void press(View v, long millis) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** A finger dragged down the view, from near its top to near its bottom, in 200 ms. */
    private void pull(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 10f;
        float way = v.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + way * i / 10, 0));
        }
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + way, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }
}

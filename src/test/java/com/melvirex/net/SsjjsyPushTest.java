/*
 * Exercises the push plugin loader under Robolectric. init with no plugin logs its failure steps
 * and leaves an empty uid and base version. A stored SDK version that differs from SDK_VERSION
 * wipes the cached zip and its optimized dex directory, while a matching one keeps them.
 * cmpVersion orders dotted versions numerically. updatePush downloads from a local HttpServer into
 * the plugin file. The tests share the SsjjsyPush singleton and its static mClaszz and mLibrary,
 * which unload clears after every test so a fake plugin never carries over.
 */
package com.melvirex.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SsjjsyPushTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SsjjsyPush push = SsjjsyPush.getInstance();
    /**
     * The plugin zip and the optimized dex inside the "push" directory are the cached files the
     * version check removes or keeps.
     */
    private final File plugin = new File(PluginUtils.getFilePath(ctx, "push.zip"));
    private final File optimized = new File(PluginUtils.getFilePath(ctx, "push"), "push.dex");

    /** Stands for a loaded plugin: the loader reads only its VERSION. */
    public static class LoadedPlugin {
        public String VERSION = SsjjsyPush.SDK_VERSION;
    }

    @After
    public void unload() {
        // Clears the fake plugin set by updateStoresNewPluginOrReportsFailure, so the next test
        // starts with nothing loaded.
        SsjjsyPush.mClaszz = null;
        SsjjsyPush.mLibrary = null;
    }

    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches a substring of any captured log message.
            if (item.msg.contains(msg)) {
                return true;
            }
        }
        return false;
    }

    private void writeCachedPlugin() throws Exception {
        optimized.getParentFile().mkdirs();
        // One-byte contents are enough, because only whether the files exist is checked.
        Files.write(optimized.toPath(), new byte[] {1});
        Files.write(plugin.toPath(), new byte[] {2});
    }

    @Test
    public void startWithoutPluginTakesFailurePath() {
        push.init(ctx);
        assertTrue(logged("loader 1st null"));
        assertTrue(logged("init error 3") && logged("init error 5") && logged("init error 7"));
        assertEquals("", push.getAppUid());
        assertEquals("", SsjjsyPush.getBaseVersion(ctx));
    }

    @Test
    public void sdkVersionChangeWipesCachedPluginSameVersionKeepsIt() throws Exception {
        SharedPreferences sp = ctx.getSharedPreferences("push_sdk_version", Context.MODE_PRIVATE);
        // Stores a version different from SDK_VERSION, so the next init treats the cache as left
        // by another SDK.
        sp.edit().putString("push_sdk", "3.0.1.1").commit();
        writeCachedPlugin();
        push.init(ctx);
        // Both the zip and the optimized directory are gone, and the stored version now equals
        // SDK_VERSION.
        assertFalse(plugin.exists() || optimized.getParentFile().exists());
        assertEquals(SsjjsyPush.SDK_VERSION, sp.getString("push_sdk", ""));

        writeCachedPlugin();
        // The stored version now matches, so this init leaves the rewritten files in place.
        push.init(ctx);
        assertTrue(plugin.exists() && optimized.exists());
    }

    @Test
    public void cmpVersion() {
        assertEquals(0, SsjjsyPush.cmpVersion("3.0.1.2", "3.0.1.2"));
        // Segments compare as numbers: 10 beats 9 even though "10" sorts before "9" as text.
        assertEquals(1, SsjjsyPush.cmpVersion("3.0.10", "3.0.9"));
        assertEquals(-1, SsjjsyPush.cmpVersion("3.0", "3.1"));
        // Equal leading segments make the one with more segments the greater: "3.0.1" beats "3.0"
        // and the reverse gives -1.
        assertEquals(1, SsjjsyPush.cmpVersion("3.0.1", "3.0"));
        assertEquals(-1, SsjjsyPush.cmpVersion("3.0", "3.0.1"));
    }

    @Test
    public void updateStoresNewPluginOrReportsFailure() throws Exception {
        byte[] body = "new plugin".getBytes("UTF-8");
        // Port 0 lets the system pick a free port on loopback; the URL below reads it back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/push.zip", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // AsyncTask work runs inline on the calling thread, so the download happens inside
        // updatePush. The idle then runs anything it posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("version", "3.0.1.3");
            // "json" carries the download URL, and "version" is the plugin version offered.
            bundle.putString("json", "http://127.0.0.1:" + server.getAddress().getPort() + "/push.zip");
            SsjjsyPush.mClaszz = LoadedPlugin.class;
            SsjjsyPush.mLibrary = new LoadedPlugin();
            push.updatePush(ctx, bundle);
            shadowOf(getMainLooper()).idle();
            assertArrayEquals(body, Files.readAllBytes(plugin.toPath()));

            // No context serves /gone.zip, so the server answers 404 and the download fails.
            bundle.putString("json", bundle.getString("json").replace("push.zip", "gone.zip"));
            // The fake plugin is set again before the second call instead of relying on state left
            // by the first.
            SsjjsyPush.mClaszz = LoadedPlugin.class;
            SsjjsyPush.mLibrary = new LoadedPlugin();
            push.updatePush(ctx, bundle);
            shadowOf(getMainLooper()).idle();
            assertTrue(logged("plugin download failed"));
            // The failed download leaves the previously stored plugin bytes untouched.
            assertArrayEquals(body, Files.readAllBytes(plugin.toPath()));
        } finally {
            // Stops at once even if an assert failed, so the port is freed.
            server.stop(0);
        }
    }
}

package com.melvirex.net;

import android.content.Context;
import android.util.Log;

import java.io.File;

/** Hears how a plugin download ended: a stored plugin is loaded at once, a failure is reported. */
public class PluginDownloadCallback {
    private final SsjjsyPush push;
    private final Context context;

    public PluginDownloadCallback(SsjjsyPush push, Context context) {
        this.push = push;
        this.context = context;
    }

    public void onDownloaded(File plugin) {
        Log.i("push sdk", "plugin downloaded to " + plugin);
        push.loadPlugin(context);
    }

    public void onFailed(Exception e) {
        Log.e("push sdk", "plugin download failed");
        ErrorReporter.report(e);
    }
}

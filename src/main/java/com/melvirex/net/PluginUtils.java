package com.melvirex.net;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * Plugin files under the app's own storage: the plugin file (e.g. push.zip) sits in the files folder,
 * the optimized dex of plugin "push" in the folder "push" beside it.
 */
public class PluginUtils {

    public static String getFilePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }

    /** Folder that holds the plugin's file. */
    public static String getPluginPath(Context context, String name) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Folder for the plugin's optimized dex. */
    public static String getOptimizedPath(Context context, String name) {
        return getFilePath(context, name);
    }

    /** A class loader over the plugin file, or null when the file is missing or can't be opened. */
    public static DexClassLoader createClassLoader(Context context, PluginConfig config) {
        File plugin = new File(config.getPluginPath(), config.getFileName());
        if (!plugin.isFile()) {
            PushLog.log(config.getName(), "no plugin file " + plugin);
            return null;
        }
        File optimized = new File(config.getOptimizedPath());
        optimized.mkdirs();
        try {
            return new DexClassLoader(plugin.getAbsolutePath(), optimized.getAbsolutePath(), null,
                    context.getClassLoader());
        } catch (Exception e) {
            Log.e("push sdk", "cannot open plugin " + plugin, e);
            return null;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}

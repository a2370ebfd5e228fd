/*
 * Keeps one shared map from folder name to a created directory that holds the logged-in user's
 * chat media and data. initDirs fills the map and getDir reads it. getDir returns null for every
 * name until initDirs has run, and for any name not in dirNames.
 */
package com.lanvelor.evdevan.chat.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public class ChatDirs {
    private static ChatDirs instance = null;
    public static String voiceDirName = "voice";
    public static String imageDirName = "image";
    /**
     * Nested under the image folder; mkdirs below creates both levels, so the order of dirNames
     * does not matter.
     */
    public static String thumbDirName = "image/thumb";

    public static String chatDirName = "chat";
    public static String fileDirName = "file";
    public static String videoDirName = "video";
    public static String netDirName = "net";
    public static String dataDirName = "data";
    public static String uiCacheDirName = "ui_cache";
    private static String[] dirNames = {
            voiceDirName,
            imageDirName,
            thumbDirName,
            chatDirName,
            fileDirName,
            videoDirName,
            netDirName,
            dataDirName,
            uiCacheDirName,
    };
    private HashMap<String, File> dirs = new HashMap<String, File>();

    public static ChatDirs getInstance() {
        if (instance == null) {
            instance = new ChatDirs();
        }

        return instance;
    }

    public static File getDir(String dirName) {
        return getInstance().dirs.get(dirName);
    }

    public void initDirs(Context context, String gameId, String userId) {
        final String pkg = context.getPackageName();
        // Example: package com.x, game 7 and user u1 give <external
        // storage>/Android/data/com.x/chat/7/u1/voice/ for the voice folder.
        String dirPath = "/Android/data/" + pkg + "/chat/" + gameId + "/" + userId + "/";
        // Has the system make the app's own folder under Android/data, which the app may not make itself.
        context.getExternalFilesDir(null);
        File root = Environment.getExternalStorageDirectory();
        // Without external storage the folders move under internal app storage, and the path drops
        // gameId, so users are kept apart but games are not.
        if (!root.exists()){
            dirPath = "/chat/" + userId + "/";
            root = context.getFilesDir();
        }

        // A fresh map replaces the old one, so calling again after another login points every name
        // at the new user's folders.
        this.dirs = new HashMap<String, File>();

        for (String name : dirNames) {
            File dir = new File(root + dirPath + name + "/");

            if (!dir.exists()) {
                dir.mkdirs();
            }
            this.dirs.put(name, dir);
        }
    }
}

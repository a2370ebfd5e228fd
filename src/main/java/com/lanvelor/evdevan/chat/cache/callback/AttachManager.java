package com.lanvelor.evdevan.chat.cache.callback;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatDirs;
import com.lanvelor.evdevan.chat.core.task.TaskExecutor;
import com.lanvelor.evdevan.chat.core.util.RandomUtil;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.AttachStatus;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttach;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Local files of message attachments: where new ones go, and the transfers of those a message carries.
 * pending holds the urls (downloads) and paths (uploads) under way.
 */
public class AttachManager {
    private static final AttachManager instance = new AttachManager();
    final Set<String> pending = Collections.synchronizedSet(new HashSet<String>());

    public static AttachManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        pending.clear();
    }

    private static String newPath(String dirName, String ext) {
        return new File(ChatDirs.getDir(dirName), System.currentTimeMillis() + RandomUtil.randomString(4) + ext).getPath();
    }

    public String newImagePath() {
        return newPath(ChatDirs.imageDirName, ".jpg");
    }

    public String newImageThumbPath() {
        return newPath(ChatDirs.thumbDirName, ".jpg");
    }

    public String newVoicePath() {
        return newPath(ChatDirs.voiceDirName, ".amr");
    }

    private static MsgAttachFile fileOf(Msg msg) {
        return msg != null && msg.attach instanceof MsgAttachFile ? (MsgAttachFile) msg.attach : null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean needsUpload(Msg msg) {
        return fileOf(msg) != null && Arrays.asList(MsgAttach.SHOULD_UPLOAD_TYPE).contains(msg.msgType);
    }

    public static boolean isUploaded(Msg msg) {
        return fileOf(msg) != null && !isBlank(fileOf(msg).url);
    }

    public static boolean hasUploadAttach(Msg msg) {
        return isUploaded(msg);
    }

    public static boolean needsDownload(Msg msg) {
        return needsUpload(msg) && isUploaded(msg);
    }

    public static boolean isDownloaded(Msg msg) {
        return fileOf(msg) != null && fileOf(msg).isLocalFileExist();
    }

    public static boolean hasDownloadAttach(Msg msg) {
        return isDownloaded(msg);
    }

    public void upload(Msg msg) {
        uploadAttach(msg, null);
    }

    /** This client has no upload endpoint yet: the attachment is marked failed. */
    public void uploadAttach(Msg msg, FNCallback<Void> callback) {
        MsgAttachFile attach = fileOf(msg);
        String key = attach == null ? "" : attach.path;
        pending.add(key);
        if (attach != null) attach.status = AttachStatus.UPLOAD_FAIL;
        new RemoveVoidCallback(this, key, callback).callback(FNCallback.CODE_FAILED, "no upload api", null);
    }

    public void download(Msg msg) {
        downloadAttach(msg);
    }

    /** Fetches the attachment's url into a new local file, then saves the message with its path and status. */
    public void downloadAttach(final Msg msg) {
        final MsgAttachFile attach = fileOf(msg);
        if (!needsDownload(msg) || !pending.add(attach.url)) return;
        attach.status = AttachStatus.DOWNLOADING;
        final String path = msg.msgType == MsgType.VOICE ? newVoicePath()
                : msg.msgType == MsgType.IMAGE ? newImagePath() : newPath(ChatDirs.fileDirName, "");
        final FNCallback<String> done = new RemoveStringCallback(this, attach.url, (code, text, local) -> {
            attach.status = code == FNCallback.CODE_SUCCEED ? AttachStatus.DOWNLOAD_SUCC : AttachStatus.DOWNLOAD_FAIL;
            if (local != null) attach.path = local;
            FNChat.get(MsgManager.class).saveMsg(msg);
        });
        new Thread(() -> {
            int code = FNCallback.CODE_SUCCEED;
            try (InputStream in = new URL(attach.url).openStream(); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (Exception e) {
                e.printStackTrace();
                code = FNCallback.CODE_FAILED;
            }
            final int result = code;
            TaskExecutor.post(() -> done.callback(result, "", result == FNCallback.CODE_SUCCEED ? path : null));
        }, "fnchat-download").start();
    }
}

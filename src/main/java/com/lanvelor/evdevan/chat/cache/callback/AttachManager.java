/*
 * Manages the local files of message attachments. It names new image, thumbnail and voice files
 * under ChatDirs, tells from a message whether its file still needs uploading or downloading, and
 * runs those transfers. An upload goes through PhotoManager and ends by sending the message. A
 * download streams the url on its own thread into a new file, then saves the message once the
 * result comes back through TaskExecutor.post. The pending set, keyed by path or url, keeps a
 * second download of one url from starting while the first is running.
 */
package com.lanvelor.evdevan.chat.cache.callback;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatDirs;
import com.lanvelor.evdevan.chat.core.task.TaskExecutor;
import com.lanvelor.evdevan.chat.core.util.RandomUtil;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.AttachStatus;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttach;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachFile;
import com.lanvelor.evdevan.chat.sdk.photo.PhotoManager;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoUploadType;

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
    /**
     * A synchronized wrapper, so adds and removes from different threads stay atomic; the
     * duplicate check in downloadAttach relies on the return value of add.
     */
    final Set<String> pending = Collections.synchronizedSet(new HashSet<String>());

    public static AttachManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        // Clears pending, so transfers marked as under way before this call no longer block new
        // ones.
        pending.clear();
    }

    private static String newPath(String dirName, String ext) {
        // The file name is the current time in milliseconds, followed by
        // RandomUtil.randomString(4) and the extension.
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
        // Null for a null message or for one whose attachment is not a file, which makes every
        // check below false.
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
        // True for a file message whose attachment already has a server url.
        return needsUpload(msg) && isUploaded(msg);
    }

    public static boolean isDownloaded(Msg msg) {
        return fileOf(msg) != null && fileOf(msg).isLocalFileExist();
    }

    public static boolean hasDownloadAttach(Msg msg) {
        return isDownloaded(msg);
    }

    public void upload(final Msg msg) {
        uploadAttach(msg, (code, text, nothing) -> {
            // Sends only on success; a failed upload has already been marked and saved as failed
            // by uploadAttach.
            if (code == FNCallback.CODE_SUCCEED) FNChat.get(MsgManager.class).sendMsg(msg);
        });
    }

    /**
     * Uploads the attachment's file (an image as a chat image, others as plain files) and keeps its url.
     * upload then sends the message, which now carries the url; uploadAttach only reports the outcome.
     */
    public void uploadAttach(final Msg msg, FNCallback<Void> callback) {
        final MsgAttachFile attach = fileOf(msg);
        // The path is the pending key; a message with no file attachment uses the empty string.
        final String key = attach == null ? "" : attach.path;
        pending.add(key);
        final FNCallback<Void> done = new RemoveVoidCallback(this, key, callback);
        if (attach == null || isBlank(attach.path)) {
            // Fails at once, before any status change or network call.
            done.callback(FNCallback.CODE_FAILED, "no attachment file", null);
            return;
        }
        attach.status = AttachStatus.UPLOADING;
        PhotoUploadType type = msg.msgType == MsgType.IMAGE ? PhotoUploadType.CHAT_IMAGE : PhotoUploadType.UNDEFINE;
        FNChat.get(PhotoManager.class).uploadPhoto(attach.path, type).setCallback((code, text, photo) -> {
            boolean ok = code == FNCallback.CODE_SUCCEED && photo != null;
            // Success also needs a returned photo; a success code with a null photo counts as
            // failure.
            attach.status = ok ? AttachStatus.UPLOAD_SUCC : AttachStatus.UPLOAD_FAIL;
            if (ok) {
                attach.url = photo.url;
            } else {
                // Only a failure is saved here; on success the url stays on the attachment for the
                // message send.
                msg.status = MsgStatus.FAIL;
                FNChat.get(MsgManager.class).saveMsg(msg);
            }
            done.callback(ok ? FNCallback.CODE_SUCCEED : FNCallback.CODE_FAILED, text, null);
        });
    }

    public void download(Msg msg) {
        downloadAttach(msg);
    }

    /** Fetches the attachment's url into a new local file, then saves the message with its path and status. */
    public void downloadAttach(final Msg msg) {
        final MsgAttachFile attach = fileOf(msg);
        // needsDownload rules out a null attach before its url is read. add returns false when the
        // url is already pending, so a repeated call returns without starting a second download.
        if (!needsDownload(msg) || !pending.add(attach.url)) return;
        attach.status = AttachStatus.DOWNLOADING;
        // Voice goes to an .amr file and an image to a .jpg file; anything else goes to the file
        // directory with no extension.
        final String path = msg.msgType == MsgType.VOICE ? newVoicePath()
                : msg.msgType == MsgType.IMAGE ? newImagePath() : newPath(ChatDirs.fileDirName, "");
        final FNCallback<String> done = new RemoveStringCallback(this, attach.url, (code, text, local) -> {
            attach.status = code == FNCallback.CODE_SUCCEED ? AttachStatus.DOWNLOAD_SUCC : AttachStatus.DOWNLOAD_FAIL;
            // On failure local is null, so the attachment keeps its earlier path.
            if (local != null) attach.path = local;
            FNChat.get(MsgManager.class).saveMsg(msg);
        });
        new Thread(() -> {
            int code = FNCallback.CODE_SUCCEED;
            // Both streams are closed on leaving the block, including after an exception.
            try (InputStream in = new URL(attach.url).openStream(); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, from a bad url to a write error, reports failure with a null
                // path.
                code = FNCallback.CODE_FAILED;
            }
            final int result = code;
            // The outcome is handed to TaskExecutor.post rather than passed to done directly on
            // the download thread.
            TaskExecutor.post(() -> done.callback(result, "", result == FNCallback.CODE_SUCCEED ? path : null));
        }, "fnchat-download").start();
    }
}

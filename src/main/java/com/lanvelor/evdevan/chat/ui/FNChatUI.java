/*
 * Static entry point that holds the one window. open builds a ChatUIView and its ChatUIDialog for
 * an activity, or reuses them for the same activity, and keepCache decides whether a show
 * refreshes the reused view. hide and hideKeepCache set keepCache, and every open clears it again.
 */
package com.lanvelor.evdevan.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.recent.RecentBuilder;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.uikit.main.ChatUIView;

import java.util.List;

/**
 * 聊天界面入口: the chat window (ChatUIView) in a full-screen dialog over the calling activity. The
 * window is built once and reused; hide closes it and clears what was open, hideKeepCache closes it
 * as it is.
 */
public class FNChatUI {
    static Context context;
    static ChatUIView chatView;
    static ChatUIDialog dialog;
    /**
     * True only between hideKeepCache and the next open; while it is true, show skips the refresh.
     */
    private static boolean keepCache = false;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void setConfig(String key, String value) {
        ChatUIConfig.set(key, value);
    }

    public static void setUIListener(FNChatUIListener listener) {
        ChatUiHelper.eventListener = listener;
    }

    public static void show(Activity activity, FNCallback<Void> callback) {
        // Example: hideKeepCache followed by show opens without a refresh, so the view stays as it
        // was, while hide followed by show refreshes it.
        open(activity, !keepCache);
        if (callback != null) {
            callback.callback(FNCallback.CODE_SUCCEED, "", null);
        }
    }

    /** Opens the window on the single chat with uuid, the recent of that chat or a new one. */
    public static void chatTo(Activity activity, String uuid, FNCallback<Void> callback) {
        // A null or blank uuid fails at once and opens nothing.
        if (uuid == null || uuid.trim().length() == 0) {
            if (callback != null) {
                callback.callback(FNCallback.CODE_FAILED, "uuid is empty", null);
            }
            return;
        }
        Recent recent = null;
        List<Recent> recents = FNChat.get(RecentManager.class).getRecents();
        if (recents != null) {
            // There is no break, so if several single recents match, the last one in the list is
            // used.
            for (Recent r : recents) {
                if (r.chatType == ChatType.SINGLE && uuid.equals(r.toId)) {
                    recent = r;
                }
            }
        }
        if (recent == null) {
            // A new recent is named with the user's nick when LoginManager knows the user, and
            // otherwise keeps whatever RecentBuilder gave it.
            recent = RecentBuilder.createRecent(uuid);
            UserInfo user = FNChat.get(LoginManager.class).getUserInfo(uuid);
            if (user != null) {
                recent.toName = user.nick;
            }
        }
        // Set before open, which refreshes a reused window in this case every time.
        FNChat.get(RecentManager.class).setCurrentRecent(recent);
        open(activity, true);
        if (callback != null) {
            callback.callback(FNCallback.CODE_SUCCEED, "", null);
        }
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.clearContent();
        }
        keepCache = false;
    }

    public static void hideKeepCache() {
        if (dialog != null) {
            dialog.dismiss();
        }
        keepCache = true;
    }

    /** The activity's result (image picked for the send bar), handed on by the activity. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chatView != null) {
            chatView.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static void open(Activity activity, boolean refresh) {
        boolean built = false;
        // A view made for another activity is released and replaced, since a Dialog is tied to the
        // activity it was built with.
        if (chatView == null || chatView.getContext() != activity) {
            if (chatView != null) {
                chatView.release();
            }
            chatView = new ChatUIView(activity);
            dialog = new ChatUIDialog(activity, chatView);
            chatView.setListener(dialog);
            ChatUiHelper.rootView = chatView;
            built = true;
        }
        dialog.show();
        keepCache = false;
        // A view that was just built needs no refresh; only a reused one gets it.
        if (refresh && !built) {
            chatView.refresh();
        }
    }
}

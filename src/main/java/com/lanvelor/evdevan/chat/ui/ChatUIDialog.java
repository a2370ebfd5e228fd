/*
 * Wraps the ChatUIView built by FNChatUI and acts as its DetailPanel listener, turning the view's
 * callbacks into ChatUiHelper events. FNChatUI.hide dismisses it and then calls clearContent.
 */
package com.lanvelor.evdevan.chat.ui;

import android.app.Activity;
import android.app.Dialog;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.ui.voice.VoicePlayer;
import com.lanvelor.evdevan.chat.uikit.main.ChatUIView;
import com.lanvelor.evdevan.chat.uikit.main.DetailPanel;

/**
 * The full-screen window holding the ChatUIView; its back key and title-bar buttons become the
 * listener's events.
 */
class ChatUIDialog extends Dialog implements DetailPanel {
    private final ChatUIView view;

    ChatUIDialog(Activity activity, ChatUIView view) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.view = view;
        setContentView(view);
    }

    /** The first press closes an open panel; one with nothing open tells the listener. */
    @Override
    public void onBackPressed() {
        // A true result means nothing was left to close. Without a listener the window hides
        // itself instead, which also clears its content.
        if (view.onBackPressed()) {
            if (ChatUiHelper.eventListener != null) {
                ChatUiHelper.sendEvent("press_back", null);
            } else {
                FNChatUI.hide();
            }
        }
    }

    /** Closes the panels and the open chat, so the next show starts from the recent list. */
    @Override
    public void clearContent() {
        // The result is ignored here, because the call only serves to close whatever panel is
        // open.
        view.onBackPressed();
        VoicePlayer.getInstance().stop();
        // Clearing the current recent also trims RecentCache, through
        // RecentManagerImpl.setCurrentRecent.
        FNChat.get(RecentManager.class).setCurrentRecent(null);
    }

    @Override
    public boolean isShown() {
        return isShowing();
    }

    @Override
    public void onMenuClick() {
        ChatUiHelper.sendEvent("click_add_friend", null);
    }

    @Override
    public void onTitleClick() {
        ChatUiHelper.sendEvent("click_back_to_game", null);
    }
}

/*
 * Routes title-bar actions for the chat view. Back hides the soft keyboard and collapses the send
 * bar. Menu and title clicks first stop voice playback and then forward to the view's listener.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.voice.VoicePlayer;

class ChatHeaderListener implements com.lanvelor.evdevan.chat.uikit.listener.ToolbarCallback {
    ChatHeaderListener(ChatUIView view) {
        this.view = view;
    }

    @Override
    public void onBack() {
        ChatUiHelper.hideSoftInput();
        this.view.sendBar.collapse();
    }

    @Override
    public void onMenuClick() {
        VoicePlayer.getInstance().stop();
        // The view's listener is optional; with none set, a click only stops playback.
        if(this.view.listener != null) {
            this.view.listener.onMenuClick();
        }

    }

    @Override
    public void onTitleClick() {
        VoicePlayer.getInstance().stop();
        if(this.view.listener != null) {
            this.view.listener.onTitleClick();
        }

    }

    final ChatUIView view;
}

package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.voice.VoicePlayer;

class ChatTitleListener implements com.lanvelor.evdevan.chat.uikit.listener.ConfirmCallback {
    ChatTitleListener(ChatUIView view) {
        this.view = view;
    }

    @Override
    public void onConfirm() {
        ChatUiHelper.hideSoftInput();
        this.view.sendBar.collapse();
    }

    /**
     * Stops voice playback and shows the recent list over coverChat. Then it collapses the send
     * bar and closes the member presenter.
     */
    @Override
    public void onCancel() {
        VoicePlayer.getInstance().stop();
        this.view.recentPresenter.show(this.view.coverChat);
        this.view.sendBar.collapse();
        this.view.presenter.hide();
    }

    final ChatUIView view;
}

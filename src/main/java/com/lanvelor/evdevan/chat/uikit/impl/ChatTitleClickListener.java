package com.lanvelor.evdevan.chat.uikit.impl;

import com.lanvelor.evdevan.chat.ui.widget.bar.ChatTitleBarListener;

/**
 * Sends the title bar's right-button click to callback as onCancel.
 */
class ChatTitleClickListener implements ChatTitleBarListener{

    final ChatTitleImpl titleBar;

    ChatTitleClickListener(ChatTitleImpl chatTitleImpl) {
        titleBar = chatTitleImpl;
    }

    @Override
    public void onRightClick() {
        if(titleBar.callback != null){
            titleBar.callback.onCancel();
        }
    }

}

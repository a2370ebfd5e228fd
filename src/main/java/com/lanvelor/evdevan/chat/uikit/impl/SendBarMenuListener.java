/*
 * Forwards chosen text and touches on the input area from the send bar to SendBarImpl's
 * ItemCallback, reading it on each event so it can be set at any time.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.evdevan.chat.ui.widget.chat.emoji.Emojicon;
import com.lanvelor.evdevan.chat.ui.widget.chat.sendbar.SendBarListener;

class SendBarMenuListener implements SendBarListener{

    final SendBarImpl sendBar;

    SendBarMenuListener(SendBarImpl sendBarImpl) {
        sendBar = sendBarImpl;
    }

    @Override
    public void onTextSelected(String text) {
        if(sendBar.listener != null){
            sendBar.listener.onSelect(text);
        }
    }

    @Override
    public void onEmojiconSelected(Emojicon emojicon) {
    }

    @Override
    public boolean onInputTouch(View view, MotionEvent event) {
        // Without a callback this returns false, leaving the touch unconsumed.
        boolean result = false;
        if(sendBar.listener != null){
            result = sendBar.listener.onTouch(view, event);
        }
        return result;
    }

}

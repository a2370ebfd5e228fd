/*
 * The chat screen implements this to take the send bar's output. The return value of onInputTouch
 * says whether the talk button's touch was consumed.
 */
package com.lanvelor.evdevan.chat.ui.widget.chat.sendbar;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.evdevan.chat.ui.widget.chat.emoji.Emojicon;

/**
 * What the send bar hands on: a text to send, a picked emoji (already put into the text) and the
 * touches of the press-to-talk button.
 */
public interface SendBarListener {
    void onTextSelected(String text);

    void onEmojiconSelected(Emojicon emojicon);

    boolean onInputTouch(View v, MotionEvent event);
}

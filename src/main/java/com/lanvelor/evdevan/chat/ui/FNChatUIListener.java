/*
 * Callback set through FNChatUI.setUIListener and called by ChatUiHelper.sendEvent once for each
 * window event.
 */
package com.lanvelor.evdevan.chat.ui;

/**
 * Hears the chat window's events: the action name (press_back, click_back_to_game,
 * click_add_friend, click_user_head_in_*, record_voice_*, play_voice_*) and its data (a MinUser for
 * the head clicks, else null).
 */
public interface FNChatUIListener {
    void onEvent(String action, Object data);
}

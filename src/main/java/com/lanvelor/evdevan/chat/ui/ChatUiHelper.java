/*
 * Static link between FNChatUI and the window: FNChatUI sets eventListener and rootView, while the
 * dialog and the view call sendEvent and hideSoftInput.
 */
package com.lanvelor.evdevan.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shared state of the chat window: the listener its events go to, and the window's view, through
 * which the soft keyboard is closed.
 */
public class ChatUiHelper {
    public static FNChatUIListener eventListener;

    /**
     * Set by FNChatUI.open each time a new ChatUIView is built, and null until the window is first
     * opened.
     */
    static View rootView;

    /** Sends one event to the listener, if one is set. */
    public static void sendEvent(String action, Object data) {
        if (eventListener != null) {
            eventListener.onEvent(action, data);
        }
    }

    public static void hideSoftInput() {
        // Before the first open there is no view, so the call does nothing.
        if (rootView != null) {
            InputMethodManager imm = (InputMethodManager) rootView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /** Before another chat is shown: the keyboard of the last one closes. */
    public static void reset() {
        hideSoftInput();
    }

    public static void onSearchCleared() {
        hideSoftInput();
    }
}

/*
 * Lets the owner of a dialog take over its back presses and learn when that dialog's window gains
 * or loses focus.
 */
package com.evdevan.chat.ui.common.dialog;

import android.app.Dialog;

/**
 * CallbackDialog passes back presses and focus changes here instead of handling them by default.
 */
public interface OnBackPressedCallback {
    void onBackPressed();

    void onWindowFocusChanged(Dialog dialog, boolean hasFocus);
}

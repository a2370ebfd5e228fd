package com.evdevan.chat.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;

class CallbackDialog extends Dialog {
    private final OnBackPressedCallback callback;

    CallbackDialog(Context context, int themeResId, OnBackPressedCallback callback) {
        super(context, themeResId);
        this.callback = callback;
    }

    /**
     * With a callback set, back never cancels by itself; the callback has to dismiss.
     */
    @Override
    public void onBackPressed() {
        if (this.callback == null) {
            super.onBackPressed();
        } else {
            this.callback.onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // super runs first so default focus handling happens before the callback resizes the
        // window.
        super.onWindowFocusChanged(hasFocus);
        if (this.callback != null) {
            this.callback.onWindowFocusChanged(this, hasFocus);
        }

    }
}

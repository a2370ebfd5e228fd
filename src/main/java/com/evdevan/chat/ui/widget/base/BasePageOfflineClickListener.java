/*
 * Forwards taps on the offline screen's retry button to the caller's listener, and ignores them
 * when no listener was given.
 */
package com.evdevan.chat.ui.widget.base;

import android.view.View;

class BasePageOfflineClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    final BasePage page;

    BasePageOfflineClickListener(final BasePage page, final View.OnClickListener listener) {
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}

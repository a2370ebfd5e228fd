/*
 * Forwards retry taps from BasePage's error screen to the caller's listener, and does nothing when
 * that listener is null.
 */
package com.evdevan.chat.ui.widget.base;

import android.view.View;

class BasePageErrorClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    final BasePage page;

    BasePageErrorClickListener(final BasePage page, final View.OnClickListener listener) {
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

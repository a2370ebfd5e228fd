/*
 * Forwards clicks to the status view's retryListener, read at click time; while it is null the
 * click is ignored.
 */
package com.evdevan.chat.ui.common.widget;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final BaseStatusView statusView;

    RetryClickListener(BaseStatusView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onClick(View v) {
        if (statusView.retryListener != null)
            statusView.retryListener.onClick(v);
    }
}

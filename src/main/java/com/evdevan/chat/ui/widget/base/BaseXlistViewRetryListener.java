/*
 * Retry action for the list's status view: it shows LOADING again and restarts from page 1 through
 * onRefresh.
 */
package com.evdevan.chat.ui.widget.base;

import android.view.View;

import com.evdevan.chat.ui.common.widget.BaseStatusView;

class BaseXlistViewRetryListener implements View.OnClickListener {

    final BaseXlistView<?> view;

    BaseXlistViewRetryListener(final BaseXlistView<?> view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setStatus(BaseStatusView.STATUS.LOADING);
        view.onRefresh();
    }
}

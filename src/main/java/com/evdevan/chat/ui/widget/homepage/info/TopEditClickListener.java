/*
 * Forwards any click to the top bar's listener as onEdit, and does nothing while that listener is
 * null.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.view.View;

class TopEditClickListener implements View.OnClickListener {
    final HomePageInfoTop top;

    TopEditClickListener(HomePageInfoTop top) {
        this.top = top;
    }

    @Override
    public void onClick(View v) {
        if (top.mListener != null) {
            top.mListener.onEdit();
        }
    }
}

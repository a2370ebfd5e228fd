/*
 * Forwards any click to the top bar's listener as onClickHead, and ignores it while that listener
 * is null.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.view.View;

class TopHeadClickListener implements View.OnClickListener {
    final HomePageInfoTop top;

    TopHeadClickListener(HomePageInfoTop top) {
        this.top = top;
    }

    @Override
    public void onClick(View v) {
        if (top.mListener != null) {
            top.mListener.onClickHead();
        }
    }
}

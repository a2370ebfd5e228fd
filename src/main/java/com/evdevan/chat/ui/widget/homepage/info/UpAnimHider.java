/*
 * Hides the bottom bar's up animation layout; because it touches a view, it must run on the main
 * thread.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.view.View;

/**
 * Des: 隐藏点赞动画
 */

class UpAnimHider implements Runnable {

    final HomePageInfoBottom bottom;

    UpAnimHider(HomePageInfoBottom bo) {
        bottom = bo;
    }

    @Override
    public void run() {
        bottom.mUpAnimLayout.setVisibility(View.GONE);
    }
}

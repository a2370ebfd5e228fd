/*
 * Ends a width animation on the user view's shared animator by removing every listener and update
 * listener from it, then setting the whole layout's width back to WRAP_CONTENT so it follows its
 * content again.
 */
package com.evdevan.chat.ui.common.widget;

import android.animation.Animator;
import android.widget.LinearLayout;

class ResetWidthListener implements Animator.AnimatorListener {
    final RadarUserView userView;

    ResetWidthListener(RadarUserView userView) {
        this.userView = userView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        userView.animator.removeAllListeners();
        userView.animator.removeAllUpdateListeners();
        // The cast needs the whole layout to sit in a LinearLayout; other params would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userView.userWholeLayout.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        userView.userWholeLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

/*
 * After a width animation on the user view's shared animator ends, detaches all of its listeners
 * and returns the whole layout to a content-sized width; start, cancel and repeat do nothing.
 */
package com.evdevan.chat.ui.common.widget;

import android.animation.Animator;
import android.widget.LinearLayout;

class CollapseEndListener implements Animator.AnimatorListener {
    final RadarUserView userView;

    CollapseEndListener(RadarUserView userView) {
        this.userView = userView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also removes this listener itself, so no listener from this run can fire on a later
        // animation of the same animator.
        userView.animator.removeAllListeners();
        userView.animator.removeAllUpdateListeners();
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

/*
 * On each animation frame, copies the animator's current int value into the whole layout's width,
 * so the layout grows or shrinks with the animation.
 */
package com.evdevan.chat.ui.common.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RadarUserView userView;

    WidthUpdateListener(RadarUserView userView) {
        this.userView = userView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an int-valued animator, such as one from ValueAnimator.ofInt.
        final int value = (int) valueAnimator.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userView.userWholeLayout.getLayoutParams();
        layoutParams.width = value;
        userView.userWholeLayout.setLayoutParams(layoutParams);
    }
}

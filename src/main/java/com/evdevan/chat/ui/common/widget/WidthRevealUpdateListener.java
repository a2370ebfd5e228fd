/*
 * On each animation frame, sets the whole layout's width to the animated int and shows the extra
 * layout once that width reaches the threshold.
 */
package com.evdevan.chat.ui.common.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

class WidthRevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RadarUserView userView;
    private final int threshold;

    WidthRevealUpdateListener(RadarUserView userView, int revealWidthThreshold) {
        this.userView = userView;
        this.threshold = revealWidthThreshold;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        final int value = (int) valueAnimator.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userView.userWholeLayout.getLayoutParams();
        layoutParams.width = value;
        userView.userWholeLayout.setLayoutParams(layoutParams);
        // With threshold 200, a frame at 150 leaves it as it is and one at 210 shows it; nothing
        // here hides it again.
        if (value >= threshold) {
            userView.userExtraLayout.setVisibility(View.VISIBLE);
        }
    }
}

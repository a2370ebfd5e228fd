/*
 * Measures the extra layout with both specs 0 (unspecified, no parent limit) and stores its
 * natural width in extraViewWidth.
 */
package com.evdevan.chat.ui.common.widget;

class SecondLayoutMeasurer implements Runnable {
    final RadarUserView userView;

    SecondLayoutMeasurer(RadarUserView userView) {
        this.userView = userView;
    }

    @Override
    public void run() {
        userView.userExtraLayout.measure(0, 0);
        userView.extraViewWidth = userView.userExtraLayout.getMeasuredWidth();
    }
}

/*
 * Handles a tap on a placed radar user view by casting the view's tag to UserInfo and passing it
 * to onFollow, and ignores the tap when no listener is set.
 */
package com.evdevan.chat.ui.widget.relation.add.radar;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class RadarUserClickListener implements View.OnClickListener {

    final Radar radar;

    RadarUserClickListener(Radar radar) {
        this.radar = radar;
    }

    @Override
    public void onClick(View v) {
        if (radar.mRadarListener != null) {
            radar.mRadarListener.onFollow((UserInfo) v.getTag());
        }
    }
}

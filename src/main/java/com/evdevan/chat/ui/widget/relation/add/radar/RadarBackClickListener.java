/*
 * Forwards a click on the radar's back button to its RadarListener's onBack, and does nothing when
 * no listener is set.
 */
package com.evdevan.chat.ui.widget.relation.add.radar;

import android.view.View;

class RadarBackClickListener implements View.OnClickListener {

    final Radar radar;

    RadarBackClickListener(Radar radar) {
        this.radar = radar;
    }

    @Override
    public void onClick(View v) {
        if (radar.mRadarListener != null) {
            radar.mRadarListener.onBack();
        }
    }
}

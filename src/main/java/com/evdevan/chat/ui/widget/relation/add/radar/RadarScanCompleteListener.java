/*
 * Passes RadarView's scan-complete event on to the Radar's RadarListener as onRadarScanComplet,
 * and drops it when no listener is set.
 */
package com.evdevan.chat.ui.widget.relation.add.radar;

import com.evdevan.chat.ui.common.widget.RadarView;

class RadarScanCompleteListener implements RadarView.RadarScanListener {

    final Radar radar;

    RadarScanCompleteListener(Radar radar) {
        this.radar = radar;
    }

    @Override
    public void onRadarScanComplete() {
        if (radar.mRadarListener != null) {
            radar.mRadarListener.onRadarScanComplet();
        }
    }
}

/*
 * Callbacks through which the radar screen reports the end of a scan, a back request and a user
 * picked to follow.
 */
package com.evdevan.chat.ui.widget.relation.add.radar;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

/**
 * Callbacks from the radar view to its owner.
 */
public interface RadarListener {

    /**
     * Fired when a scan pass ends.
     */
    void onRadarScanComplet();

    void onBack();

    /**
     * Fired with the UserInfo taken from a tapped user view.
     */
    void onFollow(UserInfo userInfo);
}

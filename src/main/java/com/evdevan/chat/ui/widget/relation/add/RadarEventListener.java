/*
 * Relays radar view events to RelationAdd: a finished scan loads nearby users through the
 * controller, back releases the dialog, and a follow tap sends a follow request whose success
 * marks the tapped user.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.evdevan.chat.ui.widget.relation.add.radar.RadarListener;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class RadarEventListener implements RadarListener {

    final RelationAdd relationAdd;

    RadarEventListener(RelationAdd relationAdd) {
        this.relationAdd = relationAdd;
    }

    @Override
    public void onRadarScanComplet() {
        if (relationAdd.radarView != null) {
            relationAdd.relationAddController.loadRadarAroundUsers();
        }
    }

    @Override
    public void onBack() {
        relationAdd.releaseDialog();
    }

    @Override
    public void onFollow(UserInfo userInfo) {
        relationAdd.relationAddController.follow(userInfo.uuid, new RadarFollowListener(this, userInfo));
    }
}

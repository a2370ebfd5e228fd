/*
 * Takes a location value and uses it to request the radar's nearby-user list from the SDK's
 * LoginManager, passing longitude then latitude; RadarUserListCallback receives the result and
 * fills the radar.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.provider.ValSetter;
import com.lanvelor.evdevan.chat.sdk.provider.location.GeoVal;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class RadarLocationSetter implements ValSetter {

    final RelationAddController relationAddController;

    RadarLocationSetter(RelationAddController relationAddController) {
        this.relationAddController = relationAddController;
    }

    @Override
    public void set(Object value) {
        fetchNearbyUsers((GeoVal) value);
    }

    public void fetchNearbyUsers(GeoVal geoVal) {
        // A null location sends no request and only shows a toast, so the radar gets no users this
        // round.
        if (geoVal != null) {
            FNChat.get(LoginManager.class)
                    .fetchRadarUserList(geoVal.longitude, geoVal.latitude)
                    .setCallback(new RadarUserListCallback(this));
        } else {
            FNLog.toastCover(relationAddController.relationAdd.getContext(), "加载雷达附近的人时 GeoVal为空");
        }
    }
}

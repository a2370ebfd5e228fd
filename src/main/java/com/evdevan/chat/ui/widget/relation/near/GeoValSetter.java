/*
 * Receives the device location asked for by RelationNearController and uses it to fetch nearby
 * users from LoginManager, whose result goes to NearbyUserListCallback; set is the entry point and
 * casts its entity to GeoVal.
 */
package com.evdevan.chat.ui.widget.relation.near;

import com.evdevan.chat.ui.common.widget.BaseStatusView;
import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.provider.ValSetter;
import com.lanvelor.evdevan.chat.sdk.provider.location.GeoVal;

class GeoValSetter implements ValSetter {
	final RelationNearController controller;

	GeoValSetter(RelationNearController relationNearController) {
		controller = relationNearController;
	}

    public void onGeoValReceived(GeoVal geoVal){
        if (geoVal != null) {
            FNChat.get(LoginManager.class).fetchNearbyUserList(geoVal.longitude, geoVal.latitude).setCallback(
                    new NearbyUserListCallback(this));
        } else {
            // With no location no fetch is made, so the view is switched to the error status
            // rather than left waiting.
            FNLog.toast(controller.relationNear.getContext(), "加载附近的人时 GeoVal为空 ");
            controller.relationNear.setStatus(BaseStatusView.STATUS.ERROR);
        }
    }

	@Override
	public void set(Object entity) {
        onGeoValReceived((GeoVal) entity);
	}

}

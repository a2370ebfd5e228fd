/*
 * Receives the nearby user list fetched after a location lookup and passes it to the nearby view
 * through the GeoValSetter's controller.
 */
package com.evdevan.chat.ui.widget.relation.near;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

class NearbyUserListCallback implements FNCallback {

	final GeoValSetter parent;

	NearbyUserListCallback(GeoValSetter geoValSetter) {
		parent = geoValSetter;
	}
	
    public void onNearbyResult(int code, String message, List<UserInfo> extra){
        // isNeedNotify is always false here, unlike ContactListCallback.
        parent.controller.relationNear.updateListUi(code, message, extra, false);
    }

	@SuppressWarnings("unchecked")
	@Override
	public void callback(int code, String message, Object extra) {
        onNearbyResult(code, message, (List<UserInfo>) extra);
	}
}

package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

import java.util.List;
import java.util.Random;

/**
 * Receives the nearby user list and places it on the radar.
 */
class RadarUserListCallback extends FNCallbackSimple {

    final RadarLocationSetter locationSetter;

    RadarUserListCallback(RadarLocationSetter locationSetter) {
        this.locationSetter = locationSetter;
    }

    @Override
    public void onSucc(Object data) {
        handleRadarUsers((List<UserInfo>) data);
    }

    @Override
    public void onFail(int code, String msg) {
        FNLog.toastCover(locationSetter.relationAddController.relationAdd.getContext(),
                "请求失败, code: " + code + ", msg: " + msg);
    }

    public void handleRadarUsers(List<UserInfo> users) {
        // A null or empty result leaves the users already on the radar unchanged.
        if (users != null && users.size() > 0) {
            // Large results are cut down to a random number of users
            if (users.size() > 10) {
                // With more than 10 users, 1 to 10 are kept, for example 25 users may become 4.
                // At most 10 may reach the radar, since it has only 10 positions.
                users = users.subList(0, new Random().nextInt(10) + 1);
            }
            // The radar dialog may have been closed while the request was running
            if (locationSetter.relationAddController.relationAdd.radarView != null) {
                locationSetter.relationAddController.relationAdd.radarView.setupRadarUsers(users);
            }
        }
    }
}

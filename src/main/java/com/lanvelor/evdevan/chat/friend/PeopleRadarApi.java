/*
 * Requests the users near a coordinate pair; PeopleRadarCallback turns the reply into a list of
 * UserInfo for the caller.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class PeopleRadarApi extends ApiBase{
	public void getNearbyPeople(double coordx, double coordy, FNCallback<List<UserInfo>> callback){
		PeopleRadarCallback c = new PeopleRadarCallback(this, callback);
		PeopleRadarParams params = createRequest(PeopleRadarParams.class);
		// coordx fills coord_x and coordy fills coord_y, so swapping the arguments swaps the axes
		// that are sent.
		params.coordX = coordx;
		params.coordY = coordy;
		post(params, c);
	}

	@Override
	protected String getPath() {
		return "/service/user/get_people_radar";
	}
}

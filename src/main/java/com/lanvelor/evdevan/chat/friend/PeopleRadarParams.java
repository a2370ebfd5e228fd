/*
 * Coordinates for the radar query; both start at 0 and are overwritten by getNearbyPeople.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class PeopleRadarParams extends BaseRequest {
	@JsonField(name = "coord_x")
	public double coordX = 0;// Double	经度
	@JsonField(name = "coord_y")
	public double coordY = 0;// Double	纬度

}

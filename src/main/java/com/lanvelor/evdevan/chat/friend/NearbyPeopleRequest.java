/*
 * Query fields for a nearby-people lookup, sent as coord_x and coord_y; both start at 0 until the
 * API sets them.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class NearbyPeopleRequest
  extends BaseRequest
{
  @JsonField(name="coord_x")
  public double coordX;
  @JsonField(name="coord_y")
  public double coordY;
  
  public NearbyPeopleRequest()
  {
    this.coordX = 0;
    this.coordY = 0;
  }
}

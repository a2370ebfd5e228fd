/*
 * Asks the server for users near a coordinate pair. The two doubles are copied into a
 * NearbyPeopleRequest, and NearbyPeopleCallback parses the reply into a list of UserInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class NearbyPeopleApi extends ApiBase
{
  public void getNearbyPeople(double location_x, double location_y, FNCallback<List<UserInfo>> callback)
  {
    NearbyPeopleRequest request = createRequest(NearbyPeopleRequest.class);
    request.coordX = (location_x);
    request.coordY = (location_y);
    post(request, new NearbyPeopleCallback(this, callback));
  }
  
  protected String getPath()
  {
    return "/service/user/get_people_nearby";
  }
}

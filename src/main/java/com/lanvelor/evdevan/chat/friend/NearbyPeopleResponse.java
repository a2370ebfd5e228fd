/*
 * Parses a nearby-people reply: the common code and msg, plus a data array mapped to a list of
 * UserInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class NearbyPeopleResponse
  extends BaseResponse
{
  @JsonField(name="data")
  public List<UserInfo> users;
  
  public NearbyPeopleResponse(String json)
  {
    super(json);
  }
}

/*
 * Turns the raw string reply of a nearby-people call into the list the caller asked for, using the
 * owning API's handleResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

class NearbyPeopleCallback
  implements ResponseCallback
{
  private final FNCallback callback;
  final NearbyPeopleApi owner;
  
  NearbyPeopleCallback(NearbyPeopleApi owner, FNCallback<List<UserInfo>> callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  public void parseResponse(int ret, String msg, String response)
  {
    // After a network error the body is null, so parsing is skipped, users stays null and the
    // caller gets the failure code.
    NearbyPeopleResponse responseData = new NearbyPeopleResponse(response);
    owner.handleResponse(ret, msg, responseData, responseData.users, this.callback);
  }
  
  @Override
  public void callback(int ret, String response, Object data)
  {
    parseResponse(ret, response, (String)data);
  }
}

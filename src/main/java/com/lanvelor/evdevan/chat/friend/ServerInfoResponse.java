/*
 * Parses a reply whose data object carries a ServerInfo, alongside the common code and msg.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;

public class ServerInfoResponse
  extends BaseResponse
{
  @JsonField(name="data")
  public ServerInfo data;
  
  public ServerInfoResponse(String json)
  {
    super(json);
  }
}

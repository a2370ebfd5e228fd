/*
 * Parses an offline group chat reply, mapping its data object to an OfflineQunChatResult.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;

public class OfflineQunChatResponse
  extends BaseResponse
{
  @JsonField(name="data")
  public OfflineQunChatResult data;
  
  public OfflineQunChatResponse(String json)
  {
    super(json);
  }
}

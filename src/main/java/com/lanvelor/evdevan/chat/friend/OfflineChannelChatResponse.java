/*
 * Parses an offline channel chat reply, mapping its data object to an OfflineChannelChatResult
 * alongside the common code and msg.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;

public class OfflineChannelChatResponse
  extends BaseResponse
{
  @JsonField(name="data")
  public OfflineChannelChatResult data;
  
  public OfflineChannelChatResponse(String json)
  {
    super(json);
  }
}

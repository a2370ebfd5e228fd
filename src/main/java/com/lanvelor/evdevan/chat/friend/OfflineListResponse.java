/*
 * Parses an offline-list reply, mapping its data array to OfflineChatSummary entries alongside the
 * common code and msg.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;

import java.util.List;

public class OfflineListResponse
  extends BaseResponse
{
  @JsonField(name="data")
  public List<OfflineChatSummary> data;
  
  public OfflineListResponse(String json)
  {
    super(json);
  }
}

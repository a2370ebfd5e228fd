/*
 * Single query field for the offline list, sent as offline_time; it starts at 0 until the API sets
 * it.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class OfflineListRequest
  extends BaseRequest
{
  @JsonField(name="offline_time")
  public long offlineTime;
  
  public OfflineListRequest()
  {
    this.offlineTime = 0L;
  }
}

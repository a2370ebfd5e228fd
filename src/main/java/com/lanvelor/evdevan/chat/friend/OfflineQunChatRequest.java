/*
 * Query fields for fetching a group's stored messages; the constructor starts the group empty and
 * both times at 0.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class OfflineQunChatRequest
  extends BaseRequest
{
  @JsonField(name="groupid")
  public String groupId;
  @JsonField(name="stime")
  public long startTime;
  @JsonField(name="etime")
  public long endTime;
  
  public OfflineQunChatRequest()
  {
    this.groupId = "";
    this.startTime = 0L;
    this.endTime = 0L;
  }
}

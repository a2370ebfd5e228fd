/*
 * Query fields for fetching a channel's stored messages. The constructor starts the channel empty
 * and both times at 0, and the API then sets all three.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class OfflineChannelChatRequest
  extends BaseRequest
{
  @JsonField(name="channelid")
  public String channelId;
  @JsonField(name="stime")
  public long startTime;
  @JsonField(name="etime")
  public long endTime;
  
  public OfflineChannelChatRequest()
  {
    this.channelId = "";
    this.startTime = 0L;
    this.endTime = 0L;
  }
}

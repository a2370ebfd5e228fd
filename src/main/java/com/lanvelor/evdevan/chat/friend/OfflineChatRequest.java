/*
 * Query fields for fetching stored one-to-one messages, sent as target_uid, stime and etime; the
 * constructor gives them empty and zero defaults.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class OfflineChatRequest
  extends BaseRequest
{
  @JsonField(name="target_uid")
  public String targetUid;
  @JsonField(name="stime")
  public long startTime;
  @JsonField(name="etime")
  public long endTime;
  
  public OfflineChatRequest()
  {
    this.targetUid = "";
    this.startTime = 0L;
    this.endTime = 0L;
  }
}

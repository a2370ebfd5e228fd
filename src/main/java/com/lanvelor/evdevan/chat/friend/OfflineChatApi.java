/*
 * Requests stored one-to-one messages with a target user between two times. OfflineChatCallback
 * parses the reply as a SyncResponse whose data is a SyncData.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class OfflineChatApi
  extends ApiBase
{
  public void getOfflineChat(FNCallback<SyncData> callback, String targetUid, long startTime, long endTime)
  {
    OfflineChatRequest request = createRequest(OfflineChatRequest.class);
    request.targetUid = (targetUid);
    request.startTime = (startTime);
    request.endTime = (endTime);
    post(request, new OfflineChatCallback(this, callback));
  }
  
  protected String getPath()
  {
    return "/service/offline/chat";
  }
}

/*
 * Requests stored group messages for one group id between two times, sent as groupid, stime and
 * etime. OfflineQunChatCallback parses the reply into an OfflineQunChatResult.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class OfflineQunChatApi
  extends ApiBase
{
  public void getOfflineQunChat(FNCallback<OfflineQunChatResult> callback, String groupId, long startTime, long endTime)
  {
    OfflineQunChatRequest request = createRequest(OfflineQunChatRequest.class);
    request.groupId = (groupId);
    request.startTime = (startTime);
    request.endTime = (endTime);
    post(request, new OfflineQunChatCallback(this, callback));
  }
  
  protected String getPath()
  {
    return "/service/offline/qun_chat";
  }
}

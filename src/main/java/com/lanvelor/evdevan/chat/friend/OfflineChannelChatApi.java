/*
 * Requests stored messages for one channel between a start time and an end time, sent as
 * channelid, stime and etime. OfflineChannelChatCallback parses the reply into an
 * OfflineChannelChatResult.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class OfflineChannelChatApi
  extends ApiBase
{
  public void getOfflineChannelChat(FNCallback<OfflineChannelChatResult> callback, String channelId, long startTime, long endTime)
  {
    OfflineChannelChatRequest request = createRequest(OfflineChannelChatRequest.class);
    request.channelId = (channelId);
    request.startTime = (startTime);
    request.endTime = (endTime);
    post(request, new OfflineChannelChatCallback(this, callback));
  }
  
  protected String getPath()
  {
    return "/service/offline/channel_chat";
  }
}

/*
 * Requests a summary of the chats stored since a given time and parses the reply into a list of
 * OfflineChatSummary.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

import java.util.List;

public class OfflineListApi
  extends ApiBase
{
  public void getOfflineList(FNCallback<List<OfflineChatSummary>> callback, long offlineTime)
  {
    // The cutoff is a hundredth of the current millisecond clock. For example, with the clock at
    // 2,000,000,000,000 the cutoff is 20,000,000,000, so 2,000,000,000,000 is sent as
    // 2,000,000,000, while 2,000,000,000 is sent unchanged.
    OfflineListRequest request = createRequest(OfflineListRequest.class);
    // a value that looks like milliseconds is sent as seconds
    request.offlineTime = (offlineTime > System.currentTimeMillis() / 100L ? offlineTime / 1000L : offlineTime);
    post(request, new OfflineListCallback(this, callback));
  }
  
  protected String getPath()
  {
    return "/service/offline/list";
  }
}

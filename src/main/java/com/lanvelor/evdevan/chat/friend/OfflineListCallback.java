/*
 * Turns the raw reply of an offline-list call into a list of OfflineChatSummary and passes it on
 * through handleResponse of the owning API.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

import java.util.List;

class OfflineListCallback
  implements ResponseCallback
{
  private final FNCallback callback;
  final OfflineListApi owner;
  
  OfflineListCallback(OfflineListApi owner, FNCallback<List<OfflineChatSummary>> callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  public void parseResponse(int ret, String msg, String response)
  {
    // A null body after a network error leaves data null, and handleResponse then reports the
    // failure code.
    OfflineListResponse responseData = new OfflineListResponse(response);
    owner.handleResponse(ret, msg, responseData, responseData.data, this.callback);
  }
  
  @Override
  public void callback(int ret, String response, Object data)
  {
    parseResponse(ret, response, (String)data);
  }
}

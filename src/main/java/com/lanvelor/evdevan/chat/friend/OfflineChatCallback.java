/*
 * Turns the raw reply of an offline chat call into SyncData, using SyncResponse to parse it, and
 * routes it through handleResponse of the owning API.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class OfflineChatCallback
  implements ResponseCallback
{
  private final FNCallback callback;
  final OfflineChatApi owner;
  
  OfflineChatCallback(OfflineChatApi owner, FNCallback<SyncData> callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  public void parseResponse(int ret, String msg, String response)
  {
    SyncResponse responseData = new SyncResponse(response);
    owner.handleResponse(ret, msg, responseData, responseData.data, this.callback);
  }
  
  @Override
  public void callback(int ret, String response, Object data)
  {
    // The cast holds because both listeners pass either a String body or null here.
    parseResponse(ret, response, (String)data);
  }
}

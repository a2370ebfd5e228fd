/*
 * Turns the raw reply of an offline group chat call into an OfflineQunChatResult and routes it
 * through handleResponse of the owning API.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class OfflineQunChatCallback
  implements ResponseCallback
{
  private final FNCallback callback;
  final OfflineQunChatApi owner;
  
  OfflineQunChatCallback(OfflineQunChatApi owner, FNCallback<OfflineQunChatResult> callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  public void parseResponse(int ret, String msg, String response)
  {
    OfflineQunChatResponse responseData = new OfflineQunChatResponse(response);
    owner.handleResponse(ret, msg, responseData, responseData.data, this.callback);
  }
  
  @Override
  public void callback(int ret, String response, Object data)
  {
    // The third argument holds the body text from StringSuccessListener, or null from
    // StringErrorListener.
    parseResponse(ret, response, (String)data);
  }
}

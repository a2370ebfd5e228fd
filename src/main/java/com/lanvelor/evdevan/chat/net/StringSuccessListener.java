/*
 * Handles a successful Volley request: it logs the elapsed time and the body, then passes the body
 * on as the callback's data.
 */
package com.lanvelor.evdevan.chat.net;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.android.volley.Response.Listener;

class StringSuccessListener
  implements Listener<String>
{
  private final long startTime;
  private final FNCallback callback;
  final RequestManager owner;
  
  StringSuccessListener(RequestManager owner, long startTime, FNCallback callback)
  {
    this.owner = owner;
    this.startTime = startTime;
    this.callback = callback;
  }
  
  @Override
  public void onResponse(String response)
  {
    long time = System.currentTimeMillis() - this.startTime;
    Logger.log("ret " + time + "ms\n" + response);
    // The message slot is left empty; the adapter's handleResponse replaces it with the server's
    // msg when that is not blank.
    this.callback.callback(FNCallback.CODE_SUCCEED, "", response);
  }
}

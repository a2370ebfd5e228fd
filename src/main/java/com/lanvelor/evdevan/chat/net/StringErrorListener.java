package com.lanvelor.evdevan.chat.net;

import com.lanvelor.evdevan.chat.core.util.Logger;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.volley.ErrorListener;
import com.lanvelor.evdevan.chat.volley.VolleyError;

class StringErrorListener
  implements ErrorListener
{
  private final long startTime;
  private final FNCallback callback;
  final RequestManager owner;
  
  StringErrorListener(RequestManager owner, long startTime, FNCallback callback)
  {
    this.owner = owner;
    this.startTime = startTime;
    this.callback = callback;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    long time = System.currentTimeMillis() - this.startTime;
    Logger.log((Object) new StringBuilder("ret ").append(time).append("ms").append("\n").append("err: ").append(error.getMessage()).toString());
    error.printStackTrace();
    this.callback.callback(-1, "" + error.getMessage(), null);
  }
}

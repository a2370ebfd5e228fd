/*
 * Handles a failed Volley request: it logs the elapsed time and the error, then reports the
 * failure to the adapter callback with no data.
 */
package com.lanvelor.evdevan.chat.net;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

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
    // The start time is captured in fetch or upload, so this measures the whole round trip.
    long time = System.currentTimeMillis() - this.startTime;
    Logger.log("ret " + time + "ms\nerr: " + error.getMessage());
    error.printStackTrace();
    // The "" + prefix turns a null error message into the text "null" instead of passing null.
    this.callback.callback(FNCallback.CODE_FAILED, "" + error.getMessage(), null);
  }
}

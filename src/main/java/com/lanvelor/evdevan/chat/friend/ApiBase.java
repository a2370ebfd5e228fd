/*
 * Base for every server API. A subclass supplies its path and builds a signed request with
 * createRequest, then sends it with post, which joins getHost() and getPath() and hands the
 * request to the shared RequestManager. The per-call adapter later passes the parsed reply to
 * handleResponse, which combines the transport result with the server's code and message before
 * calling the caller's FNCallback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.core.util.Codec;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNOption;

public abstract class ApiBase
{
  /**
   * Both hosts are decoded by Codec once, at class load; getHost picks between them on every call.
   */
  private static String releaseHost = Codec.decode("aHR0cDovL2FwaS5jaGF0LjQzOTlzeS5jb20=");
  private static String testHost = Codec.decode("aHR0cDovL2FwaS10ZXN0LmNoYXQuNDM5OXN5LmNvbQ==");
  
  public <T extends BaseRequest> T createRequest(Class<T> cls)
  {
    return (RequestManager.getHost().newRequest(cls));
  }
  
  protected String getHost()
  {
    // the setting chat.apiHost (e.g. http://127.0.0.1:8080) points the client at another server
    return System.getProperty("chat.apiHost", FNOption.isTest ? testHost : releaseHost);
  }
  
  protected abstract String getPath();
  
  /**
   * The caller gets its data only when the transport succeeded and the server code is 1. For
   * example, a successful fetch whose body says code 2 and msg "x" ends as callback(2, "x", null).
   */
  public <T> void handleResponse(int ret, String msg, BaseResponse response, T data, FNCallback<T> callback)
  {
    // A blank server message keeps the transport message.
    if (!isBlank(response.msg)) {
      msg = response.msg;
    }
    if (ret == FNCallback.CODE_SUCCEED) {
      if (response.code == 1) {
        callback.callback(ret, msg, data);
      } else {
        callback.callback(response.code, msg, null);
      }
    } else {
      callback.callback(ret, msg, null);
    }
  }
  
  protected <T> void post(BaseRequest request, FNCallback<String> callback)
  {
    // No separator is added, so each path begins with a slash.
    String url = getHost() + getPath();
    RequestManager.getHost().fetch(url, request, callback);
  }
  
  public boolean isBlank(String str)
  {
    return (str == null) || (str.trim().length() == 0);
  }
}

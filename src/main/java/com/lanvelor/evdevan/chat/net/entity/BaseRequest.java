/*
 * Common query fields carried by every API request: the client, server, platform and user ids, a
 * timestamp and a signature. withQuery turns all mapped fields into a query string appended to a
 * URL.
 */
package com.lanvelor.evdevan.chat.net.entity;

import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class BaseRequest
  extends FNEntity
{
  @JsonField(name="client_id")
  public String clientId;
  @JsonField(name="server_id")
  public String serverId;
  @JsonField(name="platform_id")
  public String platformId;
  @JsonField(name="uid")
  public String uid;
  @JsonField(name="ts")
  public String timestamp;
  @JsonField(name="sign")
  public String sign;
  
  public String toQueryString()
  {
    return EntityMapper.toQueryString(this);
  }
  
  /**
   * An empty or blank query returns the URL unchanged. Otherwise "/p" becomes "/p?a=1", and
   * "/p?x=2" becomes "/p?x=2&a=1".
   */
  public String withQuery(String url)
  {
    String query = toQueryString();
    if ((query != null) && (query.trim().length() > 0)) {
      if (url.contains("?")) {
        url = url + "&" + query;
      } else {
        url = url + "?" + query;
      }
    }
    return url;
  }
}

/*
 * Connection details from the server: host, port, token and uuid, all read as strings, the port
 * included.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class ServerInfo
  extends FNEntity
{
  @JsonField(name="host")
  public String host;
  @JsonField(name="port")
  public String port;
  @JsonField(name="token")
  public String token;
  @JsonField(name="uuid")
  public String uuid;
}

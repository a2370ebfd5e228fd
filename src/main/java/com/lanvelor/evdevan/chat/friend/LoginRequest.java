/*
 * Query fields for a login request, added to the common signed fields; device starts as "android"
 * and the other three fields start empty rather than null.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class LoginRequest
  extends BaseRequest
{
  @JsonField(name="device")
  public String device = "android";
  @JsonField(name="token")
  public String token = "";
  @JsonField(name="roleid")
  public String roleId = "";
  @JsonField(name="uuid")
  public String uuid = "";
}

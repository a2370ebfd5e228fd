/*
 * Base for parsed replies: it holds the server's code and msg and fills every annotated field of
 * the subclass from the JSON body.
 */
package com.lanvelor.evdevan.chat.net.entity;

import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

import org.json.JSONObject;

public class BaseResponse
  extends FNEntity
{
  @JsonField(name="code")
  public int code;
  @JsonField(name="msg")
  public String msg;
  
  public BaseResponse(String json)
  {
    // A null body, as after a network error, leaves code at 0 and msg null. A body that is not
    // valid JSON fails before any mapping and also leaves the defaults.
    if (json != null)
      try {
        JSONObject jsonObject = new JSONObject(json);
        EntityMapper.fromJson(this, jsonObject);
      } catch (Exception e) {
        e.printStackTrace();
      }
  }
}

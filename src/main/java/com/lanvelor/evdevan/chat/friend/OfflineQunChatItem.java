/*
 * One stored group message, with its data object mapped to a GroupMessageResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.event.GroupMessageResponse;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class OfflineQunChatItem
  extends FNEntity
{
  @JsonField(name="data")
  public GroupMessageResponse chatData;
}

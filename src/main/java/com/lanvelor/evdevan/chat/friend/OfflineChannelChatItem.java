/*
 * One stored channel message, with its data object mapped to a ChannelMessageResponse.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.event.ChannelMessageResponse;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class OfflineChannelChatItem
  extends FNEntity
{
  @JsonField(name="data")
  public ChannelMessageResponse chatData;
}

package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.event.SingleMessageResponse;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

/**
 * One entry of the "cl" list; its "data" object is the single-chat message.
 */
public class SyncItem extends FNEntity {
    @JsonField(name = "data")
    public SingleMessageResponse content;
}

package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.core.sync.model.entity.SyncRecord;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

/**
 * One entry of the "cl" list; its "data" object holds the SyncRecord.
 */
public class SyncItem extends FNEntity {
    @JsonField(name = "data")
    public SyncRecord content;
}

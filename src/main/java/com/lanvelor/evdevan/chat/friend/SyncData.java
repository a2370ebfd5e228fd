/*
 * Payload of a sync reply: the cl list of SyncItem entries plus an end sequence number under es.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

import java.util.List;

public class SyncData extends FNEntity {
    @JsonField(name = "cl")
    public List<SyncItem> items;
    @JsonField(name = "es")
    public long endSeq;

    /** 同步对应的uid. */
    @JsonField(name = "target_uid")
    public String targetUid;
}

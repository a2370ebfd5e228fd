/*
 * Sync reply model, in which the JSON data object is mapped onto a SyncData.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;

public class SyncResponse extends BaseResponse {
    @JsonField(name = "data")
    public SyncData data;

    public SyncResponse(String jsonStr) {
        super(jsonStr);
    }
}

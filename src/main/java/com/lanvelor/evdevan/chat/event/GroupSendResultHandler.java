/*
 * Forwards a group send result to the callback stored under the cache key, with the succeed or
 * failed code, the server message and a SUCC or FAIL status.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;

public class GroupSendResultHandler extends ResponseHandler<GroupSendResponse> {
    @Override
    public void handle(String cacheKey, GroupSendResponse resp) {
        MsgStatus status = MsgStatus.FAIL;
        // Only a zero return code counts as success; any other value, including negatives, takes
        // the failure branch.
        if (resp.returnCode == 0) {
            status = MsgStatus.SUCC;
            if (RequestCache.isCacheKey(cacheKey)) {
                RequestCache.dispatch(cacheKey, FNCallback.CODE_SUCCEED, resp.message, status);
            }
        } else {
            if (RequestCache.isCacheKey(cacheKey)) {
                RequestCache.dispatch(cacheKey, FNCallback.CODE_FAILED, resp.message, status);
            }
        }
    }
}

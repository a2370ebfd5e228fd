/*
 * Maps a send-message response to a callback result only and posts no event.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;

public class SendMsgHandler extends ResponseHandler<SendMsgResult> {
	@Override
	public void handle(final String cacheKey, final SendMsgResult r)
	{
		// status starts as FAIL and becomes SUCC only for a zero return code, so the callback data
		// always matches the success or failure code sent with it.
		MsgStatus status = MsgStatus.FAIL;
		if (r.returnCode == 0) {
			//成功
			status = MsgStatus.SUCC;

			if (RequestCache.isCacheKey(cacheKey)) {
				RequestCache.dispatch(cacheKey, FNCallback.CODE_SUCCEED, r.message, status);
			}
		} else {
			//失败
			if (RequestCache.isCacheKey(cacheKey)) {
				RequestCache.dispatch(cacheKey, FNCallback.CODE_FAILED, r.message, status);
			}
		}
	}
}

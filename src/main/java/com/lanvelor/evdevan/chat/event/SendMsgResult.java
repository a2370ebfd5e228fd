/*
 * Send-message response that adds only a mutable static defaultCode of -1 to BaseResponse.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

public class SendMsgResult extends BaseResponse {
	public static int defaultCode = -1;
}

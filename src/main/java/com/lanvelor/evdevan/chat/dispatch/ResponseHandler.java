/*
 * Handler for one code's decoded responses, called with each response's id.
 */
package com.lanvelor.evdevan.chat.dispatch;

public abstract class ResponseHandler<T extends BaseResponse> {

	public abstract void handle(String requestId, T result);

}

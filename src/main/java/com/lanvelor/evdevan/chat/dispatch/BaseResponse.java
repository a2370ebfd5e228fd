/*
 * Response entity carrying the server's "ret" return code and "msg" text, plus the inherited
 * request id.
 */
package com.lanvelor.evdevan.chat.dispatch;

import com.lanvelor.evdevan.chat.core.json.JsonField;

public class BaseResponse extends RequestEntity {

	@JsonField(name = "ret")
	public int returnCode;

	@JsonField(name = "msg")
	public String message;

}

/*
 * Outgoing JSON entity whose "id" carries the key sendRequest assigns. send and getPath both
 * publish immediately, getPath using the session user's uuid, and both return that key.
 */
package com.lanvelor.evdevan.chat.dispatch;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class RequestEntity extends FNEntity {

	@JsonField(name = "id")
	public String requestId;

	public String getPath() {
		return send(ChatSession.getUser().uuid);
	}

	public String send(String customPath) {
		return ChatGateway.sendRequest(customPath, this);
	}

}

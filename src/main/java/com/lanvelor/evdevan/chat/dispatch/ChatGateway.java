/*
 * Static entry point that forwards initialization, incoming topic payloads and outgoing requests
 * to the single ProtocolRegistry instance. initialize must run first, because the code table is
 * filled there.
 */
package com.lanvelor.evdevan.chat.dispatch;

import android.content.Context;

public class ChatGateway {

	/**
	 * Unformatted "/chat/user/%s" template; its %s must be filled before use as a topic.
	 */
	public static String defaultPath = ProtocolRegistry.userReceivePath;

	/**
	 * The "/sys/%s/r" template of the replies to the user's requests, still unformatted.
	 */
	public static String replyPath = ProtocolRegistry.receivePath;

    public static void initialize(Context context) {
		ProtocolRegistry.getInstance().initialize(context);
    }
	
	public static void onReceive(String topic, byte[] payload) {
		ProtocolRegistry.getInstance().onReceive(topic, payload);
	}

	public static String sendRequest(String customPath, RequestEntity requestEntity) {
		return ProtocolRegistry.getInstance().sendRequest(customPath, requestEntity);
	}

}

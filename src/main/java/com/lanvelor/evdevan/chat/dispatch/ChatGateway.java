package com.lanvelor.evdevan.chat.dispatch;

import android.content.Context;

/**
 * Public static entry point. It delegates to the package-private ProtocolRegistry singleton.
 */
public class ChatGateway {

	/**
	 * The "/chat/user/%s" template, still unformatted.
	 */
	public static String defaultPath = ProtocolRegistry.userReceivePath;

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

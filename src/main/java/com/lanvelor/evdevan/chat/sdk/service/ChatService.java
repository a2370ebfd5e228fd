/*
 * Chat service that adds nothing to the inherited Paho MqttService.
 */
package com.lanvelor.evdevan.chat.sdk.service;

import org.eclipse.paho.android.service.MqttService;

public class ChatService extends MqttService {
}

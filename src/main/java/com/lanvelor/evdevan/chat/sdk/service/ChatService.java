package com.lanvelor.evdevan.chat.sdk.service;

import com.lanvelor.evdevan.paho.android.service.MqttService;

public class ChatService extends MqttService {
}

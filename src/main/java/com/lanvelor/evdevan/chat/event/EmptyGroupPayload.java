package com.lanvelor.evdevan.chat.event;

/**
 * 空消息体
 */
public class EmptyGroupPayload {
}

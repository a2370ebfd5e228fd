/*
 * Declares no fields or methods; it carries nothing beyond its type.
 */
package com.lanvelor.evdevan.chat.event;

public class ExitChannelPayload {
}

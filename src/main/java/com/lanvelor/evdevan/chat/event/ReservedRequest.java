/*
 * Declares no fields, methods or supertype of its own.
 */
package com.lanvelor.evdevan.chat.event;

public class ReservedRequest {
}

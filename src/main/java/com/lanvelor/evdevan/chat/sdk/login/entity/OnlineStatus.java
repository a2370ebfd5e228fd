/*
 * A class with no fields, methods or constructors beyond the default.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

public class OnlineStatus {
}

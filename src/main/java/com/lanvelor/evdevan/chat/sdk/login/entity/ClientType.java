/*
 * Client platform codes, each a distinct power of two from 1 to 0x20, so they can be OR-ed
 * together without overlap.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

public class ClientType {
    public static final int Android = 1;
    public static final int iOS = 2;
    public static final int Windows = 4;
    public static final int Web = 8;
    public static final int MAC = 0x10;
    public static final int WindowsPhone = 0x20;
}

/*
 * Single-chat subtypes. Unlike the other enums here, valueOf(int) has no undefined member and
 * falls back to SINGLE, so an unknown code such as 0 counts as a plain single chat.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity;

public enum SingleType {
    SINGLE(1),
    HELPDESK(2),
    RECOMMEND(3);

    private int value;

    private SingleType(int value) {
        this.value = value;
    }

    public static SingleType valueOf(int value) {
        for (SingleType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return SINGLE;
    }

    public int getValue() {
        return value;
    }
}

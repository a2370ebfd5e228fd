/*
 * Sex values bound to integer codes 0 to 2.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

public enum SexType {
    UNDEFINE(0),
    MALE(1),
    FEMALE(2);
    private int value;
    SexType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the value whose code matches by scanning all values; an unknown code such as 9 falls
     * back to UNDEFINE.
     */
    public static SexType valueOf(int value) {
        for (SexType s : SexType.values()) {
            if (s.value == value) {
                return s;
            }
        }
        return UNDEFINE;
    }
}

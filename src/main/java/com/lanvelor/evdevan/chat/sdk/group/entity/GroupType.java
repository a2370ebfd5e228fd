/*
 * Group kinds bound to integer codes 1 and 2.
 */
package com.lanvelor.evdevan.chat.sdk.group.entity;

public enum  GroupType {
    GROUP(1),
    GROUP_ADV(2);

    private int value;
    GroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back to its kind by scanning all values; an unknown code such as 7 falls back to
     * GROUP, not null.
     */
    public static GroupType valueOf(int value) {
        for (GroupType s : GroupType.values()) {
            if (s.value == value) {
                return s;
            }
        }
        return GROUP;
    }
}

/*
 * Channel kinds, each paired with a numeric value and a display name.
 */
package com.lanvelor.evdevan.chat.sdk.channel.entity;

public enum ChannelType {
    UNDEFINE(0, "未知频道"),
    SHIJIE(11, "世界聊天"),
    QUYU(12, "区域聊天"),
    GONGHUI(13, "公会"),
    BANGPAI(14, "帮派"),
    DUIWU(15, "队伍");

    private String name = "";
    private int value;

    private ChannelType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Scans the constants for a matching value; any value without a match, such as 7, returns
     * UNDEFINE and never null.
     */
    public static ChannelType valueOf(int intValue) {
        for (ChannelType type : ChannelType.values()) {
            if (type.value == intValue) {
                return type;
            }
        }
        return UNDEFINE;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }
}

package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Des: 主页——个人信息——性别
 */

public enum  HPSexType {
    /**
     *  男
     */
    BOY,

    /**
     * 女
     */
    GIRL,

    /**
     * 未知
     */
    UNKNOWN;
}

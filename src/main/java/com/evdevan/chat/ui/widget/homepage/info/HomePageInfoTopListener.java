package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Des: 主页——个人信息——Top点击事件的监听器
 */

public interface HomePageInfoTopListener {
    /**
     * 点击编辑个人信息
     */
    void onEdit();

    /**
     * 点击个人头像
     */
    void onClickHead();
}

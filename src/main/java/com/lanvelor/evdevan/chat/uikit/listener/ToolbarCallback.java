package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 工具栏视图的回调接口
 */
public interface ToolbarCallback {

    /**
     * 触发工具栏的返回按钮后的回调函数
     */
    void onBack();

    /**
     * 触发工具栏的自定义按钮后的回调函数
     */
    void onMenuClick();

    /**
     * 触发工具栏的标题时的回调函数
     */
    void onTitleClick();
}

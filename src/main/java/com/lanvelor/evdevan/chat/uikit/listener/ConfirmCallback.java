package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 显示确认选项的视图的通用回调接口
 */
public interface ConfirmCallback {

    /**
     * 触发确认选项后的回调函数
     */
    void onConfirm();

    /**
     * 触发取消选项后的回调函数
     */
    void onCancel();
}

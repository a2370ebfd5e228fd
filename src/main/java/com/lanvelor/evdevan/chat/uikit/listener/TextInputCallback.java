package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 文本输入框的事件回调接口
 */
public interface TextInputCallback {

    /**
     * 文本框清空时的回调函数
     */
    void onClear();

    /**
     * 文本内容提交时的回调函数
     * @param text 文本内容
     */
    void onTextSubmit(String text);
}

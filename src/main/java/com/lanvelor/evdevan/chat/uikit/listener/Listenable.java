package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 所有可以响应回调事件的接口的基接口
 */
public interface Listenable<T> {

    /**
     * 设置回调函数
     * @param listener 事件监听器
     */
    void setListener(T listener);
}

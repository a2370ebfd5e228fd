package com.lanvelor.evdevan.chat.uikit.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 列表项的事件回调
 */
public interface ItemCallback {

    /**
     * 点击列表项时的回调函数
     * @param item 列表项被点击的项
     */
    void onSelect(String item);

    /**
     * 移除列表项时的回调函数
     * @param item 要移除的列表项
     */
    void onDelete(String item);

    /**
     * Matches View.OnTouchListener; return true to consume the event.
     */
    boolean onTouch(View v, MotionEvent event);
}

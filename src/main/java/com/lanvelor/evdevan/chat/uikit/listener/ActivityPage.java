package com.lanvelor.evdevan.chat.uikit.listener;

import android.content.Intent;

/**
 * 作为Activity的直接内容的视图接口
 */
public interface ActivityPage extends Listenable<ItemCallback> {

    /**
     * 判断当前页面是否可以点击返回健退出Activity
     * @return true可以,false不能
     */
    boolean canGoBack();

    /**
     * Receives the hosting Activity's result with the request and result codes unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void refresh();
    /**
     * Closes the open panels, keeping the typed text.
     */
    void collapse();
}

package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 有标题的视图的通用基接口
 */
public interface TitledView extends Listenable<ConfirmCallback> {

    /**
     * 设置视图的标题
     * @param title 标题内容
     */
    void setTitle(String title);


}

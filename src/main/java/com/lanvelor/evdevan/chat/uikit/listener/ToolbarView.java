/*
 * Toolbar contract to set the title and show or hide the menu button.
 */
package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 工具栏视图的通用接口
 */
public interface ToolbarView extends Listenable<ToolbarCallback> {

    void setTitle(String str);

    void setMenuButtonVisiable(boolean isShow);
}

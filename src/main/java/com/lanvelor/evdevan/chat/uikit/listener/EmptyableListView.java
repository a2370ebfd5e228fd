package com.lanvelor.evdevan.chat.uikit.listener;

import java.util.List;

/**
 * 可刷新和添加数据的列表视图接口
 */
public interface EmptyableListView extends Listenable<UserListCallback> {

    /**
     * 设置列表数据
     * @param users 列表数据
     */
    void setItems(List<GroupMemberItem> users);

    /**
     * 空列表的提示文本
     * @param text 提示文本
     */
    void setEmptyText(String text);
}

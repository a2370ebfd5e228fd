package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.List;

/**
 * 可刷新和添加用户的列表视图的回调接口
 */
public interface UserListCallback {

    /**
     * 触发列表刷新时的回调函数
     */
    void onRefresh();

    /**
     * 已选择用户后的回调函数
     * @param list 选择的用户列表
     */
    void onUsersSelected(List<MinUser> list);
}

/*
 * Declares the operations the relation tabs need: fetching the current user's profile for the tab
 * counts, paged loading of the four relation lists, and unblacking or following a user by uuid. It
 * also covers starting a private chat and opening a home page. RelationContactController
 * implements it by delegating to the SDK, and results come back through the passed callbacks
 * rather than return values.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.content.Context;

import com.evdevan.chat.ui.widget.base.IBaseController;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public interface IRelationContactController extends IBaseController {

    /**
     * 获取自己的用户信息
     */
    void getMyselfInfo(FNCallbackSimple<UserInfo> callback);

    /**
     * 关注列表
     */
    void loadMyFollows(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld);

    /**
     * 粉丝列表
     */
    void loadMyFans(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld);

    /**
     * 对手列表
     */
    void loadMyRivals(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld);

    /**
     * 黑名单列表
     */
    void loadMyBlackList(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld);

    /**
     * 移除黑名单
     */
    void removeFromBlackList(String uuid, FNCallbackSimple<Void> callback);

    /**
     * 关注其他用户
     */
    void follow(String uuid, FNCallbackSimple<Void> callback);

    /**
     * 私聊
     */
    void chatTo(Context context, String uuid, FNCallback<Void> callback);

    /**
     * 查看用户主页
     */
    void toHomePage(Context context, String uuid);
}

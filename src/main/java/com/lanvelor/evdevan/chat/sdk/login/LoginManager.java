package com.lanvelor.evdevan.chat.sdk.login;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.login.entity.OauthInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

/**
 * getUserInfo returns at once; every other method returns an FNCallbackHolder. In
 * fetchNearbyUserList and fetchRadarUserList, geoX is longitude and geoY is latitude, so pass
 * longitude first. login takes both an OauthInfo and a UserInfo.
 */
public interface LoginManager {
    /**
     * 拉用户信息
     * @param userId
     * @return
     */
    FNCallbackHolder<UserInfo> fetchUserInfo(String userId);

    /**
     * 获取存储userinfo
     * @param userId
     * @return
     */
    UserInfo getUserInfo(String userId);

    /**
     * 更新用户信息
     * @param userInfo
     */
    FNCallbackHolder<Void> updateUserInfo(UserInfo userInfo);

    /**
     * 拉推荐列表
     * @return
     */
    FNCallbackHolder<List<UserInfo>> fetchRecommendUserList();

    /**
     * 搜索用户
     * @param key
     * @return
     */
    FNCallbackHolder<List<UserInfo>> fetchSearchUserList(String key);

    /**
     * 拉附近的人列表
     * @param geoX  经度
     * @param geoY  纬度
     * @return
     */
    FNCallbackHolder<List<UserInfo>> fetchNearbyUserList(double geoX, double geoY);

    /**
     * 拉摇一摇的人列表
     * @return
     */
    FNCallbackHolder<List<UserInfo>> fetchShakeUserList();

    /**
     * 拉雷达的人列表
     * @param geoX  经度
     * @param geoY  纬度
     * @return
     */
    FNCallbackHolder<List<UserInfo>> fetchRadarUserList(double geoX, double geoY);

    /**
     * 登录
     * @param oauthInfo
     * @param userInfo
     */
    FNCallbackHolder<Void> login(OauthInfo oauthInfo, UserInfo userInfo);
}

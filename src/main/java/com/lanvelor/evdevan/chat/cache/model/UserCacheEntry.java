/*
 * User info plus the use count and last-use time that set eviction order.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class UserCacheEntry {
    UserInfo userInfo;
    // 使用频率
    int useCount = 0;
    // 使用最后更新时间
    long lastUsed = System.currentTimeMillis();
}

/*
 * Caches user info in memory and loads a missing user from the user table on getUser. Each
 * successful lookup raises the entry's use count and last-use time. UserComparator uses these to
 * pick the entry putUser evicts once the map holds more than 300. rebuild only clears, so users
 * reload on demand.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.UserTable;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.Comparator;
import java.util.List;

public class UserCache extends BaseCache<UserCacheEntry> {
    
    private Comparator<UserCacheEntry> comparator = new UserComparator(this);
    
    private String keyOf(UserInfo obj) {
        return obj == null ? "null" : obj.uuid;
    }
    
    public UserInfo getUser(String uuid) {
        if(uuid == null || uuid.trim().length() == 0)
            return null;
        UserCacheEntry entry = getMap().get(uuid);
        // On a miss, reloads from the table and reads the map again by uuid, so a user absent
        // there, or rejected by putUser, yields null.
        if(entry == null || entry.userInfo == null) {
            // 从数据库装入
            UserTable userTable = DatabaseManager.getInstance().getModule(UserTable.class);
            UserInfo info = userTable.getUser(uuid);
            // 装入到缓存
            putUser(info);
            entry = getMap().get(uuid);
        }
        if(entry == null)
            return null;
        entry.useCount ++;
        entry.lastUsed = System.currentTimeMillis();
        return entry.userInfo;
    }
    
    @Override
    protected String getKey(UserCacheEntry obj) {
        return keyOf(obj.userInfo);
    }

    @Override
    protected Comparator<? super UserCacheEntry> getComparator() {
        return comparator;
    }
    
    /**
     * Same eviction as ChannelCache: above 300 entries, the least used one is removed before the
     * insert.
     */
    public void putUser(UserInfo info) {
        if(info == null)
            return;
        // Unavailable info is never cached, which also makes getUser return null for such a user.
        if(!info.isAvail())
            return;
        // 检查是否一次加入太多
        if(getMap().size() > 300) {
            // 超过了最多的，需要弹出一个
            List<UserCacheEntry> list = getSortedValues();
            // 移除定位为0的
            getMap().remove(getKey(list.get(0)));
        }
        // 检查是否有原始数据
        UserCacheEntry entry = getMap().get(keyOf(info));
        if(entry == null) {
            entry = new UserCacheEntry();
        }
        // 更新数据
        entry.userInfo = info;
        add(entry);
    }

    @Override
    public void rebuild() {
        clear();
    }

}

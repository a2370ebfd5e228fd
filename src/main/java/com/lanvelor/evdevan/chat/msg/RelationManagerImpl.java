/*
 * Fetches and caches the follow, fan, enemy and blacklist user lists, and changes a relation.
 * fetchRelationList stores each successful page in the lists map, which getRelationList reads.
 * updateRelation only forwards to the API and leaves the stored lists untouched.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.friend.BlackListApi;
import com.lanvelor.evdevan.chat.friend.EnemyListApi;
import com.lanvelor.evdevan.chat.friend.FansListApi;
import com.lanvelor.evdevan.chat.friend.FollowListApi;
import com.lanvelor.evdevan.chat.friend.RelationOperateApi;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Relation lists (follows, fans, enemies, blacklist) and the relation operations, over the HTTP APIs.
 * The lists fetched are kept in memory, page after page.
 */
public class RelationManagerImpl extends BaseManager implements RelationManager {
    private final Map<RelationType, List<UserInfo>> lists = new ConcurrentHashMap<RelationType, List<UserInfo>>();

    @Override
    public List<UserInfo> getRelationList(RelationType t) {
        // A copy is returned, so callers can change it without touching the stored list; a type
        // never fetched gives an empty list.
        List<UserInfo> list = lists.get(t);
        return list == null ? new ArrayList<UserInfo>() : new ArrayList<UserInfo>(list);
    }

    /** FOLLOW, ENEMY and BLACK fetch those lists; UP (and any other type) fetches the fans. */
    @Override
    public FNCallbackHolder<List<UserInfo>> fetchRelationList(final RelationType t, final int page) {
        final ResultCallback callback = getCallback();
        // All four APIs share FansListApi's loadFans call, so only the class differs per type.
        Class<? extends FansListApi> api = t == RelationType.FOLLOW ? FollowListApi.class
                : t == RelationType.ENEMY ? EnemyListApi.class : t == RelationType.BLACK ? BlackListApi.class : FansListApi.class;
        RequestManager.getHost().get(api).loadFans(page, new FNCallback<List<UserInfo>>() {
            @Override
            public void callback(int code, String msg, List<UserInfo> users) {
                // A failed call or a null user list leaves the stored list as it was, yet the
                // callback still gets the code and the message.
                if (code == FNCallback.CODE_SUCCEED && users != null) {
                    // Page 1, or any page below 2, replaces the list, and later pages append to a
                    // copy. Example: page 1 with 20 users stores 20, and page 2 with 15 more
                    // stores 35; asking for page 2 again appends those users a second time.
                    List<UserInfo> list = page > 1 ? getRelationList(t) : new ArrayList<UserInfo>();
                    list.addAll(users);
                    lists.put(t, list);
                }
                callback.onResult(code, msg, users);
            }
        });
        return callback;
    }

    @Override
    public FNCallbackHolder<Void> updateRelation(String uuid, RelationType t) {
        ResultCallback callback = getCallback();
        RequestManager.getHost().get(RelationOperateApi.class).operateRelation(t, uuid, callback::onResult);
        return callback;
    }
}

/*
 * login stores the OAuth and user info, parks its callback in CallbackRegistry, then asks getips
 * for a host, port and token. On failure it marks the session failed, broadcasts a LoginChange and
 * answers the callback. On success it saves the token as the session id and starts the MQTT
 * connect, leaving the callback pending in CallbackRegistry. The profile calls fetch a user, cache
 * it and, for the user's own profile, copy it into the session; the list calls pass the server's
 * answers straight through.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.cache.model.UserCache;
import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.SdkState;
import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.UserTable;
import com.lanvelor.evdevan.chat.friend.FriendSearchApi;
import com.lanvelor.evdevan.chat.friend.IpsApi;
import com.lanvelor.evdevan.chat.friend.NearbyPeopleApi;
import com.lanvelor.evdevan.chat.friend.PeopleRadarApi;
import com.lanvelor.evdevan.chat.friend.RecommendListApi;
import com.lanvelor.evdevan.chat.friend.ShakeListApi;
import com.lanvelor.evdevan.chat.friend.UserHomePageApi;
import com.lanvelor.evdevan.chat.friend.UserInfoUpdateApi;
import com.lanvelor.evdevan.chat.mqtt.ConnConfig;
import com.lanvelor.evdevan.chat.mqtt.MqttTasks;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.OauthInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Login: the server address and a login token come from getips, then the MQTT connect; the login
 * request itself is sent by ConnectionManager once connected, and its reply answers the callback.
 */
public class LoginManagerImpl extends BaseManager implements LoginManager {

    private static RequestManager api() {
        return RequestManager.getHost();
    }

    @Override
    public FNCallbackHolder<Void> login(OauthInfo oauthInfo, final UserInfo userInfo) {
        final ResultCallback callback = getCallback();
        // Set before the request, so they hold even if getips fails.
        SdkState.setOauthInfo(oauthInfo);
        SdkState.setUserInfo(userInfo);
        // Stored before the request starts; a second login before the first one finishes replaces
        // it in the registry.
        CallbackRegistry.setLoginCallback(callback);
        api().get(IpsApi.class).loadIps(oauthInfo.uid, oauthInfo.roleId, userInfo.uuid, oauthInfo.oauthData, (code, msg, info) -> {
            // A null info counts as failure even when the code is success.
            if (code != FNCallback.CODE_SUCCEED || info == null) {
                ChatSession.setLoginStatus(LoginStatus.FAIL);
                LoginChange change = new LoginChange();
                change.status = LoginStatus.FAIL;
                change.state = code;
                change.msg = msg;
                change.user = FNChat.getUserInfo();
                EventDispatcher.dispatch(change);
                // The callback always gets CODE_FAILED here, while the LoginChange carries the
                // server's own code in state.
                callback.onResult(FNCallback.CODE_FAILED, msg, null);
                return;
            }
            // A null or whitespace-only uuid is filled from getips; any other uuid given by the
            // caller is kept.
            if (userInfo.uuid == null || userInfo.uuid.trim().length() == 0) {
                userInfo.uuid = info.uuid;
            }
            // The token becomes the session id before the connect starts, so code run during the
            // connect can read it.
            ChatSession.setSessionId(info.token);
            ConnConfig config = new ConnConfig();
            config.host = info.host;
            config.port = info.port;
            // This is the final uuid, which may have just come from getips.
            config.user = userInfo.uuid;
            // one client id per user and device: a reconnect resumes its broker session, another device is another client
            config.clientId = userInfo.uuid + "@" + ChatSession.getDeviceInfo().did;
            MqttTasks.connect(ChatSession.getAppContext(), config);
        });
        return callback;
    }

    @Override
    public FNCallbackHolder<UserInfo> fetchUserInfo(String userId) {
        final ResultCallback callback = getCallback();
        api().get(UserHomePageApi.class).getHomePage(userId, (code, msg, user) -> {
            // isAvail decides whether the profile is stored; the callback gets the user either
            // way.
            if (code == FNCallback.CODE_SUCCEED && user != null && user.isAvail()) {
                DatabaseManager.getInstance().get(UserTable.class).saveUsers(Collections.singletonList(user));
                CacheManager.getInstance().get(UserCache.class).putUser(user);
                CacheManager.getInstance().get(RecentCache.class).updateUser(user);
                // Only the user's own profile updates SdkState and the session user's nick and
                // avatar; other users go only into the table and caches.
                if (user.uuid.equals(ChatSession.getUser().uuid)) {
                    SdkState.setUserInfo(user);
                    ChatSession.getUser().nick = user.nick;
                    ChatSession.getUser().avatar = user.avatar;
                }
            }
            callback.onResult(code, msg, user);
        });
        return callback;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        return CacheManager.getInstance().get(UserCache.class).getUser(userId);
    }

    /** On success the stored profile is fetched again, so caches and the own user hold what the server keeps. */
    @Override
    public FNCallbackHolder<Void> updateUserInfo(final UserInfo userInfo) {
        final ResultCallback callback = getCallback();
        api().get(UserInfoUpdateApi.class).updateUserInfo(userInfo, (code, msg, response) -> {
            if (code != FNCallback.CODE_SUCCEED) {
                callback.onResult(code, msg, null);
                return;
            }
            // The update's own code and message are passed on whatever the refetch returns, so a
            // failed refetch still reports success.
            fetchUserInfo(userInfo.uuid).setCallback((fetchCode, fetchMsg, user) -> callback.onResult(code, msg, null));
        });
        return callback;
    }

    @Override
    public FNCallbackHolder<List<UserInfo>> fetchRecommendUserList() {
        ResultCallback callback = getCallback();
        // The list calls store nothing: the API's code, message and list reach the caller
        // unchanged.
        api().get(RecommendListApi.class).getRecommendations(callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<List<UserInfo>> fetchSearchUserList(String key) {
        ResultCallback callback = getCallback();
        api().get(FriendSearchApi.class).searchFriends(key, callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<List<UserInfo>> fetchNearbyUserList(double geoX, double geoY) {
        ResultCallback callback = getCallback();
        api().get(NearbyPeopleApi.class).getNearbyPeople(geoX, geoY, callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<List<UserInfo>> fetchShakeUserList() {
        ResultCallback callback = getCallback();
        // The shake list calls getRecommendations on ShakeListApi, not on RecommendListApi.
        api().get(ShakeListApi.class).getRecommendations(callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<List<UserInfo>> fetchRadarUserList(double geoX, double geoY) {
        ResultCallback callback = getCallback();
        api().get(PeopleRadarApi.class).getNearbyPeople(geoX, geoY, callback::onResult);
        return callback;
    }
}

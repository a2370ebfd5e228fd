/*
 * Applies a login response on its own thread: it updates the ChatSession status, then notifies
 * login listeners and hands the callback result to LoginStatusReporter. Success also restores the
 * request's cache entry, initializes sessions, subscribes to the user's MQTT topic and posts
 * LoginSuccessTask; code -4 posts KickedOfflineTask instead.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.task.TaskExecutor;
import com.lanvelor.evdevan.chat.mqtt.MqttTasks;
import com.lanvelor.evdevan.chat.dispatch.CacheEntry;
import com.lanvelor.evdevan.chat.dispatch.ChatGateway;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.core.session.SessionManager;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

class LoginResultThread extends Thread {

    private final LoginResponse response;
    private final String cacheKey;
    final ConnectionManager client;

    LoginResultThread(ConnectionManager aClient, LoginResponse resp, String key) {
        this.client = aClient;
        this.response = resp;
        this.cacheKey = key;
    }

    @Override
    public void run() {
        LoginStatus status = LoginStatus.NOT_LOGIN;
        if (response.returnCode == 0) {
            status = LoginStatus.SUCC;
            ChatSession.setLoginStatus(status);
            // Seconds to milliseconds: a serverTime of 12 is stored as 12000.
            ChatSession.setServerTime(response.serverTime * 1000); // ms
            ChatSession.setExtra(response.token);

            // Read before initAfterLogin and stopServices and stored back under the same key
            // afterwards, so LoginStatusReporter can still find it by cacheKey even if those calls
            // drop cached requests.
            CacheEntry cache = RequestCache.getEntry(cacheKey);
            MinUser user = new MinUser();
            user.uuid = FNChat.getUserInfo().uuid;
            user.nick = FNChat.getUserInfo().nick;
            user.avatar = FNChat.getUserInfo().avatar;

            ChatSession.initAfterLogin(user);

            SessionManager.getInstance().init(client.context);

            ChatSession.stopServices();
            RequestCache.store(cacheKey, cache);

            // The uuid fills the format pattern of ChatGateway.defaultPath to give this user's
            // subscription topic.
            String topic = String.format(ChatGateway.defaultPath, user.uuid);
            MqttTasks.subscribe(topic);
            TaskExecutor.post(new LoginSuccessTask(this));
        } else if(response.returnCode == -4) { // 账号在别处登录
            status = LoginStatus.LOGIN_OTHER_PLACE;
            ChatSession.setLoginStatus(status);
            ChatSession.setExtra("");
            TaskExecutor.post(new KickedOfflineTask(this));
        } else {
            status = LoginStatus.FAIL;
            ChatSession.setLoginStatus(status);
            ChatSession.setExtra("");
        }

        // Runs for all three outcomes; state carries the raw return code, such as -4, beside the
        // mapped status.
        LoginChange change = new LoginChange();
        change.msg = response.message;
        change.state = response.returnCode;
        change.status = status;
        change.user = FNChat.getUserInfo();
        EventDispatcher.notifyLoginChange(change);

        TaskExecutor.execute(new LoginStatusReporter(this, cacheKey, response));
    }
}

/*
 * Routes an event to observers by its class. A static map ties each event class to the key its
 * observers register under; dispatch looks up that key and asks ObserverRegistry to notify it. The
 * call runs at once on the main thread and is otherwise posted through TaskExecutor. post,
 * notifyMsgChange and notifyLoginChange all go through dispatch.
 */
package com.lanvelor.evdevan.chat.msg;

import android.os.Looper;

import com.lanvelor.evdevan.chat.core.base.ObserverRegistry;
import com.lanvelor.evdevan.chat.core.task.TaskExecutor;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManagerObserver;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManagerObserver;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;
import com.lanvelor.evdevan.chat.sdk.friend.entity.FriendChange;
import com.lanvelor.evdevan.chat.sdk.group.GroupManagerObserver;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.login.LoginManagerObserver;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManagerObserver;
import com.lanvelor.evdevan.chat.sdk.recent.entity.RecentChange;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an event to the observers registered for its type, in registration order, on the main thread.
 */
public class EventDispatcher {
    /**
     * The map is keyed by the exact runtime class, so a subclass of a listed event has no entry.
     */
    private static final Map<Class<?>, String> keys = new HashMap<Class<?>, String>();

    static {
        keys.put(MsgChange.class, MsgManagerObserver.funcMsgChange);
        keys.put(RecentChange.class, RecentManagerObserver.funcRecentChange);
        keys.put(LoginChange.class, LoginManagerObserver.funcLoginChange);
        keys.put(ConnChange.class, LoginManagerObserver.funcConnStatus);
        keys.put(GroupChange.class, GroupManagerObserver.funcGroupChange);
        keys.put(ChannelChange.class, ChannelManagerObserver.funcChannelChange);
        keys.put(FriendChange.class, FriendManagerObserver.funcFriendChange);
        keys.put(Friend.class, FriendManagerObserver.funcFriendReq);
    }

    public static void dispatch(final Object event) {
        // An unmapped class gives a null key, which is still passed to notify. A null event throws
        // here on getClass.
        final String key = keys.get(event.getClass());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ObserverRegistry.getInstance().notify(key, event);
            }
        };
        // Comparing loopers tells whether the caller is on the main thread; running inline there
        // means observers have been notified before dispatch returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            TaskExecutor.post(task);
        }
    }

    public static void post(Object event) {
        dispatch(event);
    }

    public static void notifyMsgChange(MsgChange change) {
        dispatch(change);
    }

    public static void notifyLoginChange(LoginChange change) {
        dispatch(change);
    }
}

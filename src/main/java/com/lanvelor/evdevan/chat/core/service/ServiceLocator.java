/*
 * Builds the table from service interface to implementation and answers lookups by interface.
 * initialize clears the table and fills it with new implementations and with ObserverRegistry
 * proxies for the observer interfaces, and only then starts ServiceRegistry. getService and
 * getServices read that table afterwards. Calling initialize again replaces every instance, so
 * references kept from before still point to the old objects.
 */
package com.lanvelor.evdevan.chat.core.service;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.base.ObserverRegistry;
import com.lanvelor.evdevan.chat.core.util.registry.ServiceRegistry;
import com.lanvelor.evdevan.chat.msg.ChannelManagerImpl;
import com.lanvelor.evdevan.chat.msg.ConfigManagerImpl;
import com.lanvelor.evdevan.chat.msg.FriendManagerImpl;
import com.lanvelor.evdevan.chat.msg.GroupManagerImpl;
import com.lanvelor.evdevan.chat.msg.LoginManagerImpl;
import com.lanvelor.evdevan.chat.msg.MsgManagerImpl;
import com.lanvelor.evdevan.chat.msg.ObserverManagerImpl;
import com.lanvelor.evdevan.chat.msg.PathManagerImpl;
import com.lanvelor.evdevan.chat.msg.PhotoManagerImpl;
import com.lanvelor.evdevan.chat.msg.RecentManagerImpl;
import com.lanvelor.evdevan.chat.msg.RelationManagerImpl;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManager;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManagerObserver;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManager;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManagerObserver;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.GroupManagerObserver;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.LoginManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.observer.ObserverManager;
import com.lanvelor.evdevan.chat.sdk.path.PathManager;
import com.lanvelor.evdevan.chat.sdk.photo.PhotoManager;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManagerObserver;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each public manager interface to its one implementation (FNChat.get).
 */
public class ServiceLocator implements Initializer {
    private static final ServiceLocator instance = new ServiceLocator();
    /**
     * A LinkedHashMap, so getServices returns the services in the order initialize puts them:
     * ObserverManager, then the six observer proxies, then the managers.
     */
    private final Map<Class<?>, Object> services = new LinkedHashMap<Class<?>, Object>();

    public static ServiceLocator getInstance() {
        return instance;
    }

    @Override
    public void initialize(Context context) {
        // Clearing first means a repeated initialize never keeps a stale instance.
        services.clear();
        services.put(ObserverManager.class, new ObserverManagerImpl());
        // No observer interface needs a class of its own. Its proxy turns each observe call into
        // an ObserverRegistry registration keyed by the method's name.
        for (Class<?> cls : new Class<?>[]{LoginManagerObserver.class, MsgManagerObserver.class, RecentManagerObserver.class,
                GroupManagerObserver.class, ChannelManagerObserver.class, FriendManagerObserver.class}) {
            services.put(cls, ObserverRegistry.getInstance().observerOf(cls));
        }
        // Each initialize creates new manager instances.
        services.put(MsgManager.class, new MsgManagerImpl());
        services.put(RelationManager.class, new RelationManagerImpl());
        services.put(FriendManager.class, new FriendManagerImpl());
        services.put(GroupManager.class, new GroupManagerImpl());
        services.put(ChannelManager.class, new ChannelManagerImpl());
        services.put(PhotoManager.class, new PhotoManagerImpl());
        services.put(LoginManager.class, new LoginManagerImpl());
        services.put(RecentManager.class, new RecentManagerImpl());
        services.put(ConfigManager.class, new ConfigManagerImpl());
        services.put(PathManager.class, new PathManagerImpl());
        // every implementation is in place before any of them initialises
        ServiceRegistry.getInstance().initialize(context);
    }

    /**
     * Returns null for an interface that is not in the table, for example before initialize has
     * run.
     */
    public <T> T getService(Class<T> cls) {
        return cls.cast(services.get(cls));
    }

    /**
     * Returns a copy, so callers can keep or change the list without touching the table.
     */
    public List<Object> getServices() {
        return new ArrayList<Object>(services.values());
    }
}

/*
 * Holds the chat cache modules as one eagerly created singleton. initialize registers the friend,
 * recent, user and channel caches, and buildCache clears and rebuilds each module in the order
 * getModules returns, logging how long it took.
 */
package com.lanvelor.evdevan.chat.cache;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.cache.model.BaseCache;
import com.lanvelor.evdevan.chat.cache.model.ChannelCache;
import com.lanvelor.evdevan.chat.cache.model.FriendCache;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.cache.model.UserCache;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.msg.ModuleManager;

import java.util.List;

/**
 * 缓存模块管理器
 */
public class CacheManager extends ModuleManager<BaseCache> implements Initializer {

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static CacheManager instance = new CacheManager();

	public static CacheManager getInstance() {
		return instance;
	}

	private CacheManager() {}

	@Override
	public void initialize(Context context) {
		// 开始初始化
		startInit();
		// 按顺序装入管理器
		register(FriendCache.class);
		register(RecentCache.class);
		register(UserCache.class);
		register(ChannelCache.class);
	}

	/**
	 * 重新构建缓存
	 */
	public void buildCache() {
		Logger.log("=== buildCache start ===");
		long t = System.currentTimeMillis();
		// 获取到各种缓存
		List<BaseCache> caches = getModules();
		// 调用重新构建缓存
		for(BaseCache cache : caches) {
			// clear runs before rebuild for every module, including those whose rebuild only
			// clears again.
			cache.clear();
			cache.rebuild();
		}
		Logger.log("=== buildCache end " + (System.currentTimeMillis() - t) + "ms ===");
	}

}

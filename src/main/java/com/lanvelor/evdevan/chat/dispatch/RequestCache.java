/*
 * Keeps callbacks for pending requests in a concurrent map on one instance, keyed by request id.
 * register stores an entry; respond or dispatch removes it and then calls its callback.
 */
package com.lanvelor.evdevan.chat.dispatch;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.core.util.RandomUtil;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestCache implements Initializer {
	private static RequestCache INSTANCE = new RequestCache();
	
	/**
	 * 30 000 ms; register reads it when building each entry, so a change affects only later
	 * registrations.
	 */
	public static long defaultTimeout = 1000 * 30;
	
	private static String prefix = "c_";
	
	private final Map<String, CacheEntry> entries = new ConcurrentHashMap<String, CacheEntry>();
	
	private RequestCache() {
		
	}
	
	public static RequestCache getInstance() {
		return INSTANCE;
	}
	
	public static CacheEntry getEntry(String key) {
		return getInstance().entries.get(key);
	}
    
	public static void dispatch(String key, int code, String message, Object result) {
		getInstance().respond(key, code, message, result);
	}
    
	public static void register(String key, ResultCallback callback) {
		CacheEntry entry = new CacheEntry();
		entry.key = key;
		entry.timeout = RequestCache.defaultTimeout;
		entry.timestamp = System.currentTimeMillis();
		entry.callback = callback;

		store(key, entry);
	}
	
	/**
	 * Ignores null entries and null or empty keys. Above 1000 entries, a full scan evicts the
	 * entry with the smallest timestamp before inserting, so a single thread holds at most 1001
	 * entries. Putting an existing key replaces its entry.
	 */
	public static void store(String key, CacheEntry entry) {
		if (entry == null || key == null || key.length() <= 0)
			return;
		
		Map<String, CacheEntry> map = getInstance().entries;
		
		//if cache size greater 1000 then remove the oldest
		if (map.size() > 1000) {
			Collection<CacheEntry> collection = map.values();
			
			CacheEntry target = null;
			for (CacheEntry ce : collection) {
				if (target == null) {
					target = ce;
				}
				
				// The strict comparison keeps the first entry seen among equal timestamps.
				if (ce.timestamp < target.timestamp) {
					target = ce;
				}
			}
			
			if (target != null) {
				map.remove(target.key);
			}
		}
		
		map.put(key, entry);
	}
	
	/**
	 * True only for non-blank strings that begin with the "c_" prefix generateKey uses.
	 */
	public static boolean isCacheKey(String code) {
		return code != null && code.trim().length() > 0 && code.startsWith(prefix);
	}
	
	public static String generateKey() {
		// A repeated key overwrites the earlier entry when it is stored.
		return prefix + RandomUtil.randomString(6);
	}
	
	@Override
	public void initialize(Context context) {
		clear();
	}
    
	public void clear() {
		entries.clear();
	}
	
	/**
	 * The entry is removed before the callback runs, so a second call for the same key, or a call
	 * with an unknown key, does nothing.
	 */
	public void respond(String code, int ret, String msg, Object result) {
		CacheEntry entry = entries.remove(code);
		
		if (entry != null && entry.callback != null) {
			entry.callback.onResult(ret, msg, result);
		}
	}
}

/*
 * Base for the string-keyed in-memory caches, all backed by one concurrent map. Subclasses supply
 * getKey, an optional comparator and rebuild. A later put under the same key replaces the earlier
 * value.
 */
package com.lanvelor.evdevan.chat.cache.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseCache<T> {

	private final Map<String, T> items = new ConcurrentHashMap<String, T>();

	protected abstract Comparator<? super T> getComparator();

	protected Map<String, T> getMap() {
		return items;
	}
	
	protected int count() {
		return items.size();
	}

	/**
	 * Returns a new list on each call, sorted when a comparator exists and in map order otherwise.
	 */
	public List<T> getSortedValues() {
		List<T> list = new ArrayList<T>();
		list.addAll(items.values());
		if(getComparator() != null)
			Collections.sort(list, getComparator());
		return list;
	}

	public void add(T obj) {
		// 加入缓存
		String key = getKey(obj);
		// Null or empty keys are skipped without error.
		if(key != null && key.length() > 0) {
			put(key, obj);
		}
	}
	
	public void removeItem(T obj) {
		String key = getKey(obj);
		// The key must be non-null, since ConcurrentHashMap rejects null keys.
		items.remove(key);
	}

	protected abstract String getKey(T obj);

	private void put(String key, T obj) {
		items.put(key, obj);
	}

	public void clear() {
		items.clear();
	}

	public void putAll(Collection<T> objs) {
		for(T obj : objs) {
			String key = getKey(obj);
			if(key != null && key.length() > 0) {
				put(key, obj);
			}
		}
	}

	public abstract void rebuild();
}

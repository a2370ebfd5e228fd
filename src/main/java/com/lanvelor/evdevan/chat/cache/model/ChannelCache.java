/*
 * Caches channel info in memory and loads a missing channel from the channel table on getChannel.
 * Each hit counts as a use, and putChannel drops the least used entry once the map holds more than
 * 300. rebuild only clears, so channels reload on demand.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.ChannelTable;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;

import java.util.Comparator;
import java.util.List;

public class ChannelCache extends BaseCache<ChannelCacheEntry> {

	private Comparator<ChannelCacheEntry> comparator = new ChannelCacheComparator(this);

	/**
	 * Null info maps to the text key null, which add accepts because it is non-empty.
	 */
	private String keyOf(ChannelInfo obj) {
		return obj == null ? "null" : obj.channelId;
	}

	public ChannelInfo getChannel(String uuid) {
		if(uuid == null || uuid.trim().length() == 0)
			return null;
		ChannelCacheEntry entry = getMap().get(uuid);
		// On a miss, or on an entry without info, reloads from the table and reads the map again
		// by uuid; a channel absent from the table returns null.
		if(entry == null || entry.channelInfo == null) {
			// 从数据库装入
			ChannelTable channelTable = DatabaseManager.getInstance().getModule(ChannelTable.class);
			ChannelInfo info = channelTable.getChannel(uuid);
			// 装入到缓存
			putChannel(info);
			entry = getMap().get(uuid);
		}
		if(entry == null) {
			return null;
		}
		entry.useCount++;
		entry.lastUsed = System.currentTimeMillis();
		return entry.channelInfo;
	}

	@Override
	protected String getKey(ChannelCacheEntry obj) {
		return keyOf(obj.channelInfo);
	}

	@Override
	protected Comparator<? super ChannelCacheEntry> getComparator() {
		return comparator;
	}

	/**
	 * Size is checked before inserting. At 301 entries, the first of getSortedValues (least used,
	 * then longest unused) is removed, and the add brings the count back to 301.
	 */
	public void putChannel(ChannelInfo info) {
		if(info == null)
			return;
		// 检查是否一次加入太多
		if(getMap().size() > 300) {
			// 超过了最多的，需要弹出一个
			List<ChannelCacheEntry> list = getSortedValues();
			// 移除定位为0的
			getMap().remove(getKey(list.get(0)));
		}
		// 检查是否有原始数据
		ChannelCacheEntry entry = getMap().get(keyOf(info));
		if(entry == null) {
			entry = new ChannelCacheEntry();
		}
		// 更新数据
		entry.channelInfo = info;
		add(entry);
	}

	@Override
	public void rebuild() {
		clear();
	}
}

/*
 * Keeps the in-memory conversation list as one entry per conversation, keyed by target id and chat
 * type. Each entry holds a MsgCache of recent messages plus the peer's user info, channel info or
 * first nine group members. rebuild and loadMoreRecents page conversations from the recent table,
 * and fillEntry loads each new entry's first messages and its peer data. addMsg and trimExcept cap
 * stored messages per conversation, except for the one last passed to trimExcept. The update
 * methods patch peer data in place.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.database.table.RecentTable;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.TypeUtil;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.recent.RecentBuilder;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 管理最近会话内存
 */
public class RecentCache extends BaseCache<RecentCacheEntry> {
    
    /**
     * Newest-first order by conversation time, used by getSortedValues for this cache's entries.
     */
    private Comparator<RecentCacheEntry> entryComparator = new RecentTimeComparator(this);
    
    /**
     * The conversation last passed to trimExcept. addMsg and trimExcept never trim its messages,
     * so it keeps everything added while it is set.
     */
    private Recent currentRecent = null;
    
    /**
     * Display order for getRecents: type category, then pinned, then newest time.
     */
    private Comparator<Recent> recentComparator = new RecentSortComparator(this);
    
    @Override
    protected Comparator<? super RecentCacheEntry> getComparator() {
        return entryComparator;
    }

    private String keyOf(String toId, int chatType) {
        return toId + "@@" + chatType;
    }
    
    @Override
    protected String getKey(RecentCacheEntry entry) {
        return keyOf(entry.recent.toId, entry.recent.chatType.getValue());
    }
    
    /**
     * 按会话对象与类型返回缓存的会话
     */
    public Recent getRecent(String toId, int chatType) {
        // Plain map lookup that returns null when the conversation is not loaded; there is no
        // database fallback.
        RecentCacheEntry entry = getMap().get(keyOf(toId, chatType));
        return entry == null ? null : entry.recent;
    }
    
    /**
     * 返回聊天记录缓存
     */
    public List<Msg> getMsgs(Recent recent) {
        List<Msg> list;
        // recent must be non-null, since recentKey reads its fields. The result is a fresh copy
        // sorted oldest first, or an empty list when the conversation is not cached.
        String key = recentKey(recent);
        RecentCacheEntry entry = getMap().get(key);
        if(entry != null)
            list = entry.msgCache.getSortedValues();
        else
            list = new ArrayList<Msg>();
        Logger.log("msgs count = " + list.size());
        return list;
    }
    
    /**
     * 返回最近会话列表
     */
    public List<Recent> getRecents() {
        // Collects every entry's Recent into a new list, so later map changes do not alter what
        // the caller holds.
        List<Recent> list = new ArrayList<Recent>();
        for(Entry<String, RecentCacheEntry> entry : getMap().entrySet()) {
            list.add(entry.getValue().recent);
        }
        Collections.sort(list, recentComparator);
        Logger.log("recents count = " + list.size());
        return list;
    }
    
    private String recentKey(Recent recent) {
        return keyOf(recent.toId, recent.chatType.getValue());
    }
    
    /**
     * 返回用户信息
     */
    public UserInfo getUser(Recent recent) {
        if(recent == null)
            return null;
        // Only single chats carry a user; cached group and channel conversations also return null
        // here.
        if(recent.chatType == ChatType.SINGLE) {
            String key = recentKey(recent);
            RecentCacheEntry entry = getMap().get(key);
            if(entry != null) {
                return entry.user;
            }
        }
        return null;
    }
    
    /**
     * 返回群成员信息
     */
    public List<MinMember> getGroupMembers(Recent recent) {
    	// Returns the entry's own list, holding at most nine members after fillEntry or
    	// updateGroupMembers; returns null for non-group or uncached conversations.
    	if(recent == null || recent.chatType != ChatType.GROUP) {
    		return null;
    	}
    	String key = recentKey(recent);
    	RecentCacheEntry entry = getMap().get(key);
    	if(entry != null) {
    		return entry.groupMembers;
    	}
    	return null;
    }

    /**
     * Pages conversations from the recent table, starting at position.
     */
    private List<Recent> queryRecents(int position, int count) {
        return DatabaseManager.getInstance().getModule(RecentTable.class).getRecents(position, count, true);
    }

    /**
     * Pages one conversation's messages from the message table, starting at position; used both
     * for the first page and by loadMoreMsgs.
     */
    private List<Msg> queryMsgs(Recent recent, int position, int count) {
        return DatabaseManager.getInstance().getModule(MsgTable.class).getMsgsByRecent(recent, position, count);
    }

    private int initialMsgCount() {
        return FNChat.getOption().msgCountInit;
    }

    /**
     * 裁剪会话缓存的消息数量
     */
    private void trimMessages(RecentCacheEntry entry) {
        // The limit is msgCountInit from the SDK options, or the fixed 100 of defaultMsgLimit when
        // TypeUtil says this conversation's messages cannot be saved to the database.
        int count = entry.msgCache.count();
        int max = initialMsgCount();
        if(!TypeUtil.canSaveMsgToDB(entry.recent)) {
            max = defaultMsgLimit();
        }

        // Only acts above the limit. Example with limit 20 and 25 cached: the sorted copy is
        // oldest first, the cache is cleared, and indices 5 to 24 are re-added, keeping the 20
        // newest.
        if(count > max) {
            // 这时候可以进行消息清理操作
            List<Msg> msgs = entry.msgCache.getSortedValues();
            // Refilled from the last max entries of the sorted copy, so only the newest messages
            // stay.
            entry.msgCache.clear();
            for(int i = msgs.size() - max; i < msgs.size(); i++) {
                entry.msgCache.add(msgs.get(i));
            }
        }
    }

    /**
     * 不能存DB的消息保留的条数
     */
    private int defaultMsgLimit() {
        return 100;
    }
    
    private int moreMsgCount() {
        return FNChat.getOption().msgCountMore;
    }
    
    private int initialRecentCount() {
        return FNChat.getOption().recentCountInit;
    }
    
    private int moreRecentCount() {
        return FNChat.getOption().recentCountMore;
    }
    
    /**
     * 加载会话列表
     */
    @Override
    public void rebuild() {
        // Drops every entry, then loads the first recentCountInit conversations; unlike putRecent,
        // this path does not check isShow.
        clear();
        List<Recent> recents = queryRecents(0, initialRecentCount());
        if(recents != null) {
            for(int i = 0; i < recents.size(); i++) {
                Recent recent = recents.get(i);
                RecentCacheEntry entry = createEntry(recent);
                // Each entry is filled before add, so its messages and peer data are already
                // present when it appears in the map.
                fillEntry(entry, recent);
                add(entry);
            }
        }
    }

    private RecentCacheEntry createEntry(Recent recent) {
        RecentCacheEntry entry = new RecentCacheEntry();
        entry.recent = recent;
        // Each entry owns a fresh MsgCache, and the other methods read entry.msgCache without a
        // null check.
        entry.msgCache = new MsgCache();
        return entry;
    }

    /**
     * Loads the first msgCountInit messages, then the peer data that fits the chat type. A user
     * comes from UserCache, members from the group module and a channel from ChannelCache, and
     * each of these may read the database.
     */
    private void fillEntry(RecentCacheEntry entry, Recent recent) {
        // 补充消息列表
        List<Msg> msgList = queryMsgs(recent, 0, initialMsgCount());
        // Merged by msgId, so duplicate rows collapse into one entry.
        entry.msgCache.putAll(msgList);
        
        // 若是用户
        if(recent.chatType == ChatType.SINGLE) {
            // 填充通讯录小伙伴信息
            UserCache userCache = CacheManager.getInstance().getModule(UserCache.class);
            // UserCache.getUser loads from the user table on a miss and counts this as a use.
            entry.user = userCache.getUser(recent.toId);
        } else if(recent.chatType == ChatType.GROUP) {
        	entry.groupMembers = FNChat.get(GroupManager.class).getMembers(recent.toId);
        	// Keeps the first nine members in list order; for example, 12 members become indices 0
        	// to 8.
        	if(entry.groupMembers != null && entry.groupMembers.size() > 9) {
        		//只保留9个用来显示
        		List<MinMember> list = new ArrayList<MinMember>();
        		for(int i = 0; i < 9; i ++) {
        			list.add(entry.groupMembers.get(i));
        		}
        		entry.groupMembers = list;
        	}
        } else if(recent.chatType == ChatType.CHANNEL) {
            // 频道
            ChannelCache channelCache = CacheManager.getInstance().getModule(ChannelCache.class);
            // ChannelCache.getChannel may load from the channel table and raises that channel's
            // use count.
            entry.channel = channelCache.getChannel(recent.toId);
        }
    }

    /**
     * 增加消息
     */
    public void addMsg(Msg msg) {
        // 处理聊天消息
        String key = keyOf(msg.toId, msg.chatType.getValue());
        RecentCacheEntry entry = getMap().get(key);
        // A message for an unknown conversation first builds one through putRecent. If putRecent
        // refuses it, for example because the built Recent is hidden, entry stays null and the
        // message is not cached.
        if(entry == null) {
            // 不存在时根据消息构建会话
            Recent recent = new Recent();
            RecentBuilder.fillFromMsg(recent, msg);
            putRecent(recent);
            // 提取出来
            entry = getMap().get(key);
        }
        if(entry != null) {
            // Trimming runs before the new message is added, so a trimmed conversation can hold
            // one message over the limit until the next trim.
            if(!entry.recent.isSame(currentRecent)) {
	            // 针对消息列表进行清理
	            trimMessages(entry);
            }
            // 增加进最新的消息
            entry.msgCache.add(msg);
        }
    }

    /**
     * 从列表中删除会话
     */
    public void removeRecent(Recent recent) {
        // Linear scan by isSame rather than a key lookup. Removing during iteration is allowed by
        // ConcurrentHashMap, and the loop stops after the first match.
        for(Entry<String, RecentCacheEntry> entry : getMap().entrySet()) {
            if(entry.getValue().recent.isSame(recent)) {
                getMap().remove(entry.getKey());
                break;
            }
        }
    }

    /**
     * 删除一条消息
     */
    public void removeMsg(Msg mo) {
        // Finds the conversation under the message's target and chat type, then removes the
        // message by msgId; nothing happens when that conversation is not cached.
        String key = keyOf(mo.toId, mo.chatType.getValue());
        RecentCacheEntry entry = getMap().get(key);
        if(entry != null) {
            entry.msgCache.removeItem(mo);
        }
    }

    /**
     * Replaces channel info on the first channel conversation whose target equals info.channelId;
     * conversations not in the cache are left alone.
     */
    public void updateChannel(ChannelInfo info) {
        if(info == null)
            return;
        for(RecentCacheEntry entry : getMap().values()) {
            if(entry.recent.chatType == ChatType.CHANNEL && info.channelId.equals(entry.recent.toId)) {
                entry.channel = info;
                break;
            }
        }
    }

    /**
     * Ignores null or unavailable user info; otherwise replaces the user of the first single
     * conversation with that uuid.
     */
    public void updateUser(UserInfo info) {
        if(info == null || !info.isAvail())
            return;
        for(RecentCacheEntry entry : getMap().values()) {
            if(entry.recent.chatType == ChatType.SINGLE && info.uuid.equals(entry.recent.toId)) {
                entry.user = info;
                break;
            }
        }
    }

    /**
     * 更新群成员列表
     */
    public void updateGroupMembers(String groupId, List<MinMember> members) {
        // Empty group ids and empty member lists are ignored, so this method never clears an
        // existing member list.
        if(groupId == null || groupId.trim().length() == 0)
            return;
        if(members == null || members.size() == 0) {
            return;
        }
        for(RecentCacheEntry entry : getMap().values()) {
            if(entry.recent.chatType == ChatType.GROUP && groupId.equals(entry.recent.toId)) {
                entry.groupMembers = members;
                // Same nine-member cap as fillEntry.
                if(entry.groupMembers != null && entry.groupMembers.size() > 9) {
            		//只保留9个用来显示
            		List<MinMember> list = new ArrayList<MinMember>();
            		for(int i = 0; i < 9; i ++) {
            			list.add(entry.groupMembers.get(i));
            		}
            		entry.groupMembers = list;
            	}
                break;
            }
        }
    }

    /**
     * 装入更多消息
     */
    public List<Msg> loadMoreMsgs(Recent recent) {
        List<Msg> list = new ArrayList<>();
        // 查找缓存
        if(recent != null) {
            String key = recentKey(recent);
            RecentCacheEntry entry = getMap().get(key);
            if(entry != null) {
                // The offset is the number of messages cached now; e.g. 20 cached and msgCountMore
                // 15 reads rows 20 to 34. Rows merge by msgId, and only the newly read page is
                // returned, or an empty list if the conversation is not cached.
                int count = entry.msgCache.getSortedValues().size();
                list = queryMsgs(recent, count, this.moreMsgCount());
                entry.msgCache.putAll(list);
            }
            Logger.log("load more msgs, count = " + list.size());
        }
        return list;
    }

    /**
     * 装入更多会话
     */
    public List<Recent> loadMoreRecents() {
        // The offset is the number of cached conversations, so paging continues after what rebuild
        // loaded. Hidden recents are dropped by putRecent but still appear in the returned list.
        int count = count();
        List<Recent> recents = queryRecents(count, moreRecentCount());
        // 填充会话
        for(Recent recent : recents) {
            putRecent(recent);
        }
        return recents;
    }
    
    /**
     * Records recent as the open conversation and trims every other entry; with null, every entry
     * is trimmed.
     */
    public void trimExcept(Recent recent) {
        currentRecent = recent;
        for(Entry<String, RecentCacheEntry> entry : getMap().entrySet()) {
            boolean sameRecent = currentRecent != null && currentRecent.isSame(entry.getValue().recent);
            if(!sameRecent) {
                trimMessages(entry.getValue());
            }
        }
    }

    /**
     * Hidden recents are never cached. An existing entry found by isSame keeps its messages and
     * peer data and only takes the new Recent. A new entry is filled from the database first. add
     * then stores it under the new Recent's key.
     */
    public void putRecent(Recent recent) {
        if(recent != null) {
            // 隐藏掉的会话不能进入缓存
            if(!recent.isShow) {
                Logger.log("cancel cache recent " + recent.toId + " -> not show");
                return;
            }
            // 查找原始数据
            RecentCacheEntry entry = null;
            for(Entry<String, RecentCacheEntry> item : getMap().entrySet()) {
                if(item.getValue().recent.isSame(recent)) {
                    entry = item.getValue();
                    break;
                }
            }
            if(entry == null) {
                entry = createEntry(recent);
                fillEntry(entry, recent);
            }
            entry.recent = recent;
            add(entry);
        }
    }
}

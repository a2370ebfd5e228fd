/*
 * Reacts to every MsgChange whose state is not delete by persisting and propagating each of its
 * messages. A storable message is written to MsgTable, and every message is added to RecentCache
 * and fed to RecentManager to refresh its conversation. A received message whose attachment still
 * needs downloading is handed to AttachManager. MsgManagerImpl registers it in initialize, and
 * onEvent only forwards to handleChange.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.core.ChatObserver;
import com.lanvelor.evdevan.chat.cache.callback.AttachManager;
import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.TypeUtil;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;

/**
 * 消息变化（删除除外）时保存消息、刷新会话，并下载收到的附件
 */
class MsgChangeObserver implements ChatObserver<MsgChange> {

    final MsgManagerImpl outer;

    MsgChangeObserver(MsgManagerImpl outer) {
        this.outer = outer;
    }

    public void handleChange(MsgChange msgChange) {
        Logger.log("sys obsMsgChange ");
        // A delete change is skipped: deleteMsg has already removed the message from the table and
        // cache, and handling it here would add it back.
        if (msgChange.state != MsgChange.STATE_DELETE) {
            for (Msg msg : msgChange.msgs) {
                // 只把可入库的消息存到本地
                if (TypeUtil.canSaveMsgToDB(msg)) {
                    MsgTable msgTable = DatabaseManager.getInstance().get(MsgTable.class);
                    msgTable.saveMsg(msg);
                }

                RecentCache recentCache = CacheManager.getInstance().get(RecentCache.class);
                // The cache gets the message even when TypeUtil keeps it out of the database.
                recentCache.addMsg(msg);

                // 更新会话
                FNChat.get(RecentManager.class).updateRecentFromMsg(msg);

                // 下载附件
                if (msg.direct == MsgDir.RECEIVE && AttachManager.needsDownload(msg)
                        && !AttachManager.isDownloaded(msg)) {
                    AttachManager.getInstance().download(msg);
                }
            }
        }
    }

    @Override
    public void onEvent(MsgChange msgChange) {
        handleChange(msgChange);
    }
}

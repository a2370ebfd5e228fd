/*
 * Implements the message API on top of RecentCache, MsgTable and RecentManager. Sending and
 * deleting describe their effect as a one-message MsgChange sent through EventDispatcher.
 * initialize registers MsgChangeObserver so that non-delete changes are saved and shown in
 * conversations. Sending converts the message by chat type and registers a SendStatusCallback
 * under the returned topic, unless an attachment must be uploaded first. Results go back through
 * ResultCallback holders from getCallback.
 */
package com.lanvelor.evdevan.chat.msg;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatObserver;
import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.cache.callback.AttachManager;
import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.event.ChannelMessageConverter;
import com.lanvelor.evdevan.chat.event.GroupMessageConverter;
import com.lanvelor.evdevan.chat.event.SingleMessageConverter;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.TypeUtil;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachFile;
import com.lanvelor.evdevan.chat.sdk.recent.RecentBuilder;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.ArrayList;
import java.util.List;

public class MsgManagerImpl extends BaseManager implements Initializer, MsgManager {
    private Context context;

    private ChatObserver<MsgChange> changeListener = new MsgChangeObserver(this);

    void notifySent(Msg msg) {
        notifyChange(msg, MsgChange.STATE_SEND);
    }

    private void notifyChange(Msg msg, int state) {
        List<Msg> msgs = new ArrayList<>();
        msgs.add(msg);

        MsgChange msgChange = new MsgChange();
        msgChange.state = state;
        msgChange.msgs = msgs;

        EventDispatcher.dispatch(msgChange);
    }

    public List<Msg> queryMsgs(Recent recent) {
        if (recent == null) {
            return new ArrayList<>();
        }
        RecentCache recentCache = CacheManager.getInstance().get(RecentCache.class);
        return recentCache.loadMoreMsgs(recent);
    }

    @Override
    public void initialize(Context context) {
        this.context = context;
        FNChat.get(MsgManagerObserver.class).observeMsgChange(changeListener, true);
    }

    /**
     * 删除消息
     */
    @Override
    public void deleteMsg(Msg msg) {
        Recent recent = RecentBuilder.createFromMsg(msg);

        // The list is read before deletion so its last element tells whether the deleted message
        // was the newest one.
        List<Msg> msgs = CacheManager.getInstance().get(RecentCache.class).getMsgs(recent);
        boolean needNotify = false;// 删除的不是最近一条消息时才通知界面

        // 1. 先删除数据库
        DatabaseManager.getInstance().get(MsgTable.class).deleteMsg(msg);
        // 2. 再删除内存
        CacheManager.getInstance().get(RecentCache.class).removeMsg(msg);

        // Take cached messages [a, b, c]. Deleting c reloads [a, b] and refreshes the conversation
        // from b with forceUpdateRecent set. Deleting b leaves the conversation alone and only
        // notifies STATE_DELETE. Deleting the only message, or any message of an empty
        // conversation, clears the conversation's text and time.
        if (msgs != null && msgs.size() > 0) {
            Msg recentMsg = msgs.get(msgs.size() - 1);

            // Compares by msgId, so msg.msgId must not be null when the conversation has cached
            // messages.
            if (msg.msgId.equals(recentMsg.msgId)) {// 如果删除的是最近一条

                msgs = CacheManager.getInstance().get(RecentCache.class).getMsgs(recent);

                if (msgs == null || msgs.size() == 0) { // 这是删除了最近一条，此时会话已经没有消息

                    recent.msgContent = "";
                    recent.time = 0;// 会话时间置空
                    FNChat.get(RecentManager.class).updateRecent(recent);

                } else { // 这是删除了最近一条，更新会话

                    Msg lastMsg = msgs.get(msgs.size() - 1);
                    lastMsg.forceUpdateRecent = true;// 强制刷新
                    FNChat.get(RecentManager.class).updateRecentFromMsg(lastMsg);

                }

            } else {
                needNotify = true;
            }

        } else { // 会话中没有消息

            recent.msgContent = "";
            recent.time = 0;// 会话时间置空
            FNChat.get(RecentManager.class).updateRecent(recent);

        }

        // 最后通知界面
        if (needNotify) {
            // Only deletes of non-latest messages notify; the other branches update the
            // conversation through RecentManager instead.
            notifyChange(msg, MsgChange.STATE_DELETE);
        }
    }

    @Override
    public List<Msg> getMsgs(Recent recent) {
        if (recent == null) {
            return new ArrayList<>();
        }
        RecentCache recentCache = CacheManager.getInstance().get(RecentCache.class);
        return recentCache.getMsgs(recent);
    }

    /**
     * 加载消息
     */
    @Override
    public FNCallbackHolder<List<Msg>> loadMoreMsgs(Recent recent) {
        // onResult is called before the holder is returned, so the list is already delivered when
        // the caller gets it.
        ResultCallback callback = getCallback();
        List<Msg> list = queryMsgs(recent);
        callback.onResult(FNCallback.CODE_SUCCEED, "finish", list);

        return callback;
    }

    @Override
    public void saveMsg(Msg msg) {
        // Only messages TypeUtil allows go to the database, but all of them go to the cache.
        if (TypeUtil.canSaveMsgToDB(msg)) {
            MsgTable msgTable = DatabaseManager.getInstance().get(MsgTable.class);
            msgTable.saveMsg(msg);
        }

        RecentCache recentCache = CacheManager.getInstance().get(RecentCache.class);
        recentCache.addMsg(msg);
    }

    /**
     * 发送消息
     */
    @Override
    public FNCallbackHolder<MsgStatus> sendMsg(Msg msg) {
        ResultCallback callback = getCallback();
        // A null or invalid message fails at once with a failed code and no change is dispatched.
        if (msg == null || !msg.isAvail()) {
            callback.onResult(FNCallback.CODE_FAILED, "msg无效", null);
        } else {
            // A message whose attachment needs uploading and is not yet uploaded is handed to
            // AttachManager instead of being sent here.
            boolean isUploading = AttachManager.needsUpload(msg) && !AttachManager.isUploaded(msg);

            // 附件消息先上传附件
            if (isUploading) {
                AttachManager.getInstance().upload(msg);
            } else {
                MsgAttachFile attach = null;
                String path = null;
                if (msg.attach != null && msg.attach instanceof MsgAttachFile) {
                    attach = (MsgAttachFile) msg.attach;
                }
                if (attach != null) {
                    path = attach.path;
                    // The local path is cleared while the message is converted and sent, then
                    // restored, so the sent message omits it and the local one keeps it.
                    attach.path = null; // 发送时不带本地路径
                }

                // A chat type other than single, group or channel sends nothing and registers the
                // callback under this fallback topic.
                String topic = "err";
                if (msg.chatType == ChatType.SINGLE) {
                    topic = SingleMessageConverter.toSingleMessage(msg).send(msg.toId);
                } else if (msg.chatType == ChatType.GROUP) {
                    topic = GroupMessageConverter.toGroupMessage(msg).send(msg.toId);
                } else if (msg.chatType == ChatType.CHANNEL) {
                    topic = ChannelMessageConverter.toChannelMessage(msg).send(msg.toId);
                }
                // The caller's callback is handed to SendStatusCallback under the topic that send
                // returned, not completed here.
                RequestCache.register(topic, new SendStatusCallback(this, msg, callback));

                // 发送完还原
                if (attach != null) {
                    attach.path = path;
                }
            }

            // Uploading messages keep their status; both paths then dispatch a STATE_SEND change
            // for the message.
            if (!isUploading) {
                msg.status = MsgStatus.SENDING;
            }
            notifySent(msg);

            if (isUploading) {
                // On the upload path the holder reports success with no status right away.
                callback.onResult(FNCallback.CODE_SUCCEED, "", null);
            }
        }

        return callback;
    }

    /**
     * 更新消息，并同步刷新会话
     */
    @Override
    public void updateMsg(Msg msg) {
        // Saves first so the cache holds the updated message before the conversation is refreshed
        // from it.
        saveMsg(msg);
        FNChat.get(RecentManager.class).updateRecentFromMsg(msg);
    }

}

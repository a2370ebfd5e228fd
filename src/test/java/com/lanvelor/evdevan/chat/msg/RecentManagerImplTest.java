/*
 * Injects messages straight into ChatGateway.onReceive as 102000 pushes to user ub, with no peer
 * connection. The tests check unread counts, the per-chat isNotify flag and the global notify
 * switch across logins. They also cover paging of older recents and messages, and image and video
 * messages keeping their types. Each test creates chat itself, and tearDown stops it.
 */
package com.lanvelor.evdevan.chat.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.dispatch.ChatGateway;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.FNOption;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachFile;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the game reads for its red dot (ChatSdk.unreadCnt / updateUnread): unread counts and the global notify switch. */
@RunWith(RobolectricTestRunner.class)
public class RecentManagerImplTest {
    private ChatTestHelper chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    private static void receive(String from, String msgId) throws Exception {
        // The short form sends a plain text whose content is "text " plus the id, for example
        // "text m4", which tests wait for.
        receive(from, msgId, new JSONObject().put("content", "text " + msgId));
    }

    private static void receive(String from, String msgId, JSONObject msgdata) throws Exception {
        // touid is always ub, and the outer msgtype is always 1. msgdata is stored as a string via
        // toString, so the receiver parses it a second time. put overwrites any msgid or fromid
        // the caller had set in msgdata.
        JSONObject data = new JSONObject().put("fromuid", from).put("touid", "ub").put("msgtype", 1).put("msgid", msgId).put("ret", 0)
                .put("msgdata", msgdata.put("msgid", msgId).put("fromid", from).toString());
        // The payload is a JSON array holding one object with code 102000, on the topic
        // /chat/user/ub, encoded as UTF-8.
        ChatGateway.onReceive("/chat/user/ub", ("[{\"code\":102000,\"data\":" + data + "}]").getBytes("UTF-8"));
    }

    /**
     * Returns the first recent whose toId equals uuid, or null if none does. equals is called on
     * toId, so every listed recent needs a non-null toId.
     */
    private static Recent recentOf(String uuid) {
        for (Recent recent : FNChat.get(RecentManager.class).getRecents()) {
            if (recent.toId.equals(uuid)) return recent;
        }
        return null;
    }

    @Test
    public void unreadCountsAndGlobalNotifyKeepAcrossLogins() throws Exception {
        chat = new ChatTestHelper();
        chat.init();
        chat.login("ub", "Bob");
        RecentManager recents = FNChat.get(RecentManager.class);
        receive("ux", "m1");
        receive("uy", "m2");
        receive("uy", "m3");
        // Three messages from two senders: ux has 1 unread and uy has 2, for a raw total of 3.
        ChatTestHelper.waitFor(() -> recents.getTotalUnreadCountRaw() == 3);
        Recent muted = recentOf("uy");
        muted.isNotify = true; // "no reminder after a message" for this chat
        recents.updateRecent(muted);
        // With uy's isNotify set, getTotalUnreadCount leaves out uy's 2 unread and gives 3 - 2 =
        // 1.
        assertEquals(1, recents.getTotalUnreadCount());

        // ux already had 1 unread before it became the current recent. After m4 arrives its count
        // reads 1, not 2.
        recents.setCurrentRecent(recentOf("ux"));
        receive("ux", "m4");
        // Waiting on msgContent ensures m4 has been processed before the count is read.
        ChatTestHelper.waitFor(() -> "text m4".equals(recentOf("ux").msgContent));
        assertEquals(1, recentOf("ux").unreadCount);
        recents.clearUnreadCount(recentOf("ux"));
        assertTrue(FNChat.get(ConfigManager.class).isOpenGlobalMsgNotify());
        FNChat.get(ConfigManager.class).setOpenGlobalMsgNotify(false);

        // A second init and login as ub reload the stored state. The raw total of 2 is uy's two
        // unread, since ux was cleared. The filtered total is 0 because only uy has unread and it
        // kept isNotify. The global switch reads back as off.
        chat.init();
        chat.login("ub", "Bob");
        assertEquals(2, FNChat.get(RecentManager.class).getTotalUnreadCountRaw());
        assertEquals(0, FNChat.get(RecentManager.class).getTotalUnreadCount());
        assertFalse(FNChat.get(ConfigManager.class).isOpenGlobalMsgNotify());
    }

    /** Logs in with pages of two recents and two messages at first, then one more a time. */
    private void loginWithSmallPages() {
        // The option is changed between init and login, so the small page sizes apply to what
        // login loads.
        chat.init();
        FNOption option = FNChat.getOption();
        option.recentCountInit = 2;
        option.recentCountMore = 1;
        option.msgCountInit = 2;
        option.msgCountMore = 1;
        chat.login("ub", "Bob");
    }

    @Test
    public void olderRecentsAndMessagesLoadOnePageAtATime() throws Exception {
        chat = new ChatTestHelper();
        loginWithSmallPages();
        // Four senders, u4 through u1, in that order, then three more from u1. That gives 4
        // recents and 7 unread, with u1 holding 4 messages.
        for (String from : new String[] {"u4", "u3", "u2", "u1"}) receive(from, "m" + from);
        receive("u1", "m2");
        receive("u1", "m3");
        receive("u1", "m4");
        ChatTestHelper.waitFor(() -> FNChat.get(RecentManager.class).getTotalUnreadCountRaw() == 7);
        // Logging in again loads the first pages with the small sizes: 2 of the 4 recents and 2 of
        // u1's 4 messages.
        loginWithSmallPages();
        List<Integer> sizes = new CopyOnWriteArrayList<>();
        FNChat.get(RecentManager.class).loadMoreRecents().setCallback((code, msg, more) -> sizes.add(more.size()));
        FNChat.get(MsgManager.class).loadMoreMsgs(recentOf("u1")).setCallback((code, msg, more) -> sizes.add(more.size()));
        ChatTestHelper.waitFor(() -> sizes.size() == 2);
        // Each load-more returns exactly one item, matching recentCountMore and msgCountMore,
        // although two recents and two messages are still unloaded.
        assertEquals("[1, 1]", sizes.toString());
    }

    @Test
    public void receivedPictureAndVideoKeepTheirKind() throws Exception {
        chat = new ChatTestHelper();
        chat.init();
        chat.login("ub", "Bob");
        // The image and video types are set inside msgdata, while the outer data keeps msgtype 1.
        receive("ua", "p1", new JSONObject().put("msgtype", MsgType.IMAGE.getValue()).put("attach", new JSONObject().put("url", "http://h/p.jpg")));
        receive("uv", "v1", new JSONObject().put("msgtype", MsgType.VIDEO.getValue()).put("attach", new JSONObject().put("url", "http://h/v.mp4")));
        ChatTestHelper.waitFor(() -> recentOf("ua") != null && recentOf("uv") != null);
        // The recent takes its type from the msgtype inside msgdata, and an incoming message is
        // marked RECEIVE.
        assertEquals(MsgType.IMAGE, recentOf("ua").msgType);
        assertEquals(MsgDir.RECEIVE, recentOf("ua").msgDir);
        // The video's attachment comes back from storage as a MsgAttachFile with its url kept.
        MsgAttachFile video = (MsgAttachFile) DatabaseManager.getInstance().get(MsgTable.class).getMsgs("uv", ChatType.SINGLE, 0, 1).get(0).attach;
        assertEquals("http://h/v.mp4", video.url);
    }
}

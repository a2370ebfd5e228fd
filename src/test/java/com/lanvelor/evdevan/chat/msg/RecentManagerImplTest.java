package com.lanvelor.evdevan.chat.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.dispatch.ChatGateway;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;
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
        JSONObject data = new JSONObject().put("fromuid", from).put("touid", "ub").put("msgtype", 1).put("msgid", msgId).put("ret", 0)
                .put("msgdata", new JSONObject().put("msgid", msgId).put("fromid", from).put("content", "text " + msgId).toString());
        ChatGateway.onReceive("/chat/user/ub", ("[{\"code\":102000,\"data\":" + data + "}]").getBytes("UTF-8"));
    }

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
        ChatTestHelper.waitFor(() -> recents.getTotalUnreadCountRaw() == 3);
        Recent muted = recentOf("uy");
        muted.isNotify = true; // "no reminder after a message" for this chat
        recents.updateRecent(muted);
        assertEquals(1, recents.getTotalUnreadCount());

        recents.setCurrentRecent(recentOf("ux"));
        receive("ux", "m4");
        ChatTestHelper.waitFor(() -> "text m4".equals(recentOf("ux").msgContent));
        assertEquals(1, recentOf("ux").unreadCount);
        recents.clearUnreadCount(recentOf("ux"));
        assertTrue(FNChat.get(ConfigManager.class).isOpenGlobalMsgNotify());
        FNChat.get(ConfigManager.class).setOpenGlobalMsgNotify(false);

        chat.init();
        chat.login("ub", "Bob");
        assertEquals(2, FNChat.get(RecentManager.class).getTotalUnreadCountRaw());
        assertEquals(0, FNChat.get(RecentManager.class).getTotalUnreadCount());
        assertFalse(FNChat.get(ConfigManager.class).isOpenGlobalMsgNotify());
    }
}

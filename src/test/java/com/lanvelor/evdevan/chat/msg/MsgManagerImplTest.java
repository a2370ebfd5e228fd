/*
 * Exercises one-to-one messaging for the logged-in user ub against a peer ua. A received text is
 * stored and shown in the recents, and a reply is sent and marked SUCC. Messages sent while ub is
 * logged out arrive at the next login. New message ids stay unique. login() initialises the SDK,
 * registers an observer that keeps only STATE_RECEIVE messages, and logs in, in that order; the
 * offline test reuses it after FNChat.release.
 */
package com.lanvelor.evdevan.chat.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgBuilder;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgManagerImplTest {
    private ChatTestHelper chat;
    /**
     * A copy-on-write list, so the observer can append while waitFor reads it.
     */
    private final List<Msg> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        chat = new ChatTestHelper();
        login();
    }

    private void login() {
        chat.init();
        // The observer is registered again each time login() runs, including the second login in
        // the offline test.
        FNChat.get(MsgManagerObserver.class).observeMsgChange(change -> {
            if (change.state == MsgChange.STATE_RECEIVE) received.addAll(change.msgs);
        }, true);
        chat.login("ub", "Bob");
    }

    @After
    public void tearDown() {
        chat.stop();
    }

    /** The stored messages and the only recent: from ua, with this text and unread count. */
    private void assertReceivedFromAnn(String text, int unread) {
        // Reads up to 10 stored messages with ua from offset 0. The text only has to be among
        // them, not first.
        List<Msg> stored = DatabaseManager.getInstance().get(MsgTable.class).getMsgs("ua", ChatType.SINGLE, 0, 10);
        assertTrue(stored.stream().anyMatch(m -> m.content.equals(text)));
        Recent recent = FNChat.get(RecentManager.class).getRecents().get(0);
        assertEquals("ua", recent.toId);
        assertEquals(text, recent.msgContent);
        assertEquals(unread, recent.unreadCount);
        // The raw unread total must equal this one chat's count, so no other chat may add to it.
        assertEquals(unread, FNChat.get(RecentManager.class).getTotalUnreadCountRaw());
    }

    @Test
    public void textReachesOtherUserAndReplyIsSent() throws Exception {
        ChatTestHelper.Peer ann = chat.peer("ua", "Ann", "ua@peer");
        // The test waits for the peer's 100001 reply before the peer sends anything.
        ChatTestHelper.waitFor(() -> ann.find(100001, 0) != null);
        ann.sendText("ub", "m1", "hi Bob");
        ChatTestHelper.waitFor(() -> !received.isEmpty());
        assertEquals("hi Bob", received.get(0).content);
        // One received text leaves an unread count of 1.
        assertReceivedFromAnn("hi Bob", 1);

        Msg reply = MsgBuilder.createMsgText(ChatType.SINGLE, "ua", "hi Ann");
        List<Integer> codes = new CopyOnWriteArrayList<>();
        FNChat.get(MsgManager.class).sendMsg(reply).setCallback((code, msg, status) -> codes.add(code));
        // Waits for both the send callback and the peer's 102000 push, so neither assert races its
        // event.
        ChatTestHelper.waitFor(() -> !codes.isEmpty() && ann.find(102000, 0) != null);
        ann.close();
        assertEquals(MsgStatus.SUCC, reply.status);
        assertEquals(1, (int) codes.get(0));
        // The peer receives msgdata as a JSON string, which is parsed again to read content.
        assertEquals("hi Ann", new JSONObject(ann.find(102000, 0).getString("msgdata")).getString("content"));
        // The stored copy, found by the reply's msgId, is marked SUCC as well as the in-memory
        // Msg.
        assertEquals(MsgStatus.SUCC, DatabaseManager.getInstance().get(MsgTable.class).getMsgs("ua", ChatType.SINGLE, 0, 10).stream()
                .filter(m -> m.msgId.equals(reply.msgId)).findFirst().get().status);
    }

    @Test
    public void messagesWhileLoggedOutArriveThroughOfflineApi() throws Exception {
        ChatTestHelper.Peer ann = chat.peer("ua", "Ann", "ua@peer");
        ann.sendText("ub", "m1", "hi Bob");
        ChatTestHelper.waitFor(() -> !received.isEmpty());
        // The unread count is cleared here, so the final count of 3 covers only messages sent
        // while logged out.
        FNChat.get(RecentManager.class).clearUnreadCount(FNChat.get(RecentManager.class).getRecents().get(0));
        // After release the three texts go out with ids m4, m3 and m2, falling while the send
        // order rises. The 5 ms pauses give them distinct times, so the order check at the end
        // follows send order, not id.
        FNChat.release();
        ann.sendText("ub", "m4", "first");
        Thread.sleep(5);
        ann.sendText("ub", "m3", "second");
        Thread.sleep(5);
        ann.sendText("ub", "m2", "while you were away");
        ChatTestHelper.waitFor(() -> ann.got.size() >= 5);
        ann.close();
        // received is cleared so that its last entry after the new login comes from this login's
        // delivery.
        received.clear();
        login();
        // a message the broker kept for this session may come before the login opens the database; the offline fetch then stores it
        ChatTestHelper.waitFor(() -> DatabaseManager.getInstance().get(MsgTable.class).getMsgs("ua", ChatType.SINGLE, 0, 10).size() == 4);
        assertEquals("while you were away", received.get(received.size() - 1).content);
        // The unread count is 3, the messages sent while logged out, because the first message was
        // already cleared.
        assertReceivedFromAnn("while you were away", 3);
        // fetched together, they keep the order they were sent in
        assertEquals("[hi Bob, first, second, while you were away]", FNChat.get(MsgManager.class)
                .getMsgs(FNChat.get(RecentManager.class).getRecents().get(0)).stream().map(m -> m.content).collect(Collectors.toList()).toString());
    }

    /** A message id is its key in the database: ids of messages written over time never repeat. */
    @Test
    public void newMessageIdsDoNotRepeat() {
        Set<String> ids = new HashSet<>();
        // Creates 20000 ids back to back. Any repeat would shrink the set below 20000.
        for (int i = 0; i < 20000; i++) ids.add(MsgBuilder.createMsgText(ChatType.SINGLE, "ua", "hi").msgId);
        assertEquals(20000, ids.size());
    }
}

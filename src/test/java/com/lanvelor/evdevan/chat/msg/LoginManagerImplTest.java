/*
 * Drives login through ChatTestHelper against its server and records every LoginChange the
 * observer delivers. The tests cover a plain login, a refused re-login token, a user info update
 * read back, a reconnect after a broken connection, and the kick when the same user logs in on
 * another device. setUp initialises the SDK before it observes, and tearDown stops the helper
 * after every test.
 */
package com.lanvelor.evdevan.chat.msg;

import static org.junit.Assert.assertEquals;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.LoginManagerObserver;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerImplTest {
    private ChatTestHelper chat;
    /**
     * A copy-on-write list, so the observer can append while waitFor and the asserts read it.
     */
    private final List<LoginChange> changes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        chat = new ChatTestHelper();
        chat.init();
        FNChat.get(LoginManagerObserver.class).observeLoginChange(changes::add, true);
    }

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void loginReachesSucc() {
        // chat.login returns the result code and message joined by a space, so "1 ok" means
        // success.
        assertEquals("1 ok", chat.login("ua", "Ann"));
        assertEquals(LoginStatus.SUCC, FNChat.getLoginStatus());
        // Earlier changes can come before SUCC, so only the last change is checked.
        assertEquals(LoginStatus.SUCC, changes.get(changes.size() - 1).status);
        assertEquals("ua", FNChat.getUserInfo().uuid);
    }

    @Test
    public void loginWithTokenNeverHandedOutFails() {
        ChatSession.setExtra("never-handed-out"); // a re-login token this server never gave
        // The refusal comes back as code -1 with the server's message "token refused".
        assertEquals("-1 token refused", chat.login("ua", "Ann"));
        assertEquals(LoginStatus.FAIL, FNChat.getLoginStatus());
        LoginChange last = changes.get(changes.size() - 1);
        assertEquals(LoginStatus.FAIL, last.status);
        // The failure code -1 also reaches observers in the change's state field.
        assertEquals(-1, last.state);
    }

    @Test
    public void updatedUserInfoIsFetchedBack() {
        chat.login("ua", "Ann");
        List<Integer> codes = new CopyOnWriteArrayList<>();
        UserInfo info = new UserInfo();
        info.uuid = "ua";
        info.nick = "Anna";
        // Only the result code is collected, and the callback's third argument is unused.
        FNChat.get(LoginManager.class).updateUserInfo(info).setCallback((code, msg, none) -> codes.add(code));
        ChatTestHelper.waitFor(() -> !codes.isEmpty());
        assertEquals(1, (int) codes.get(0));
        // Both the per-user lookup and the session's own FNChat.getUserInfo return the new nick,
        // so the update reached both.
        assertEquals("Anna", FNChat.get(LoginManager.class).getUserInfo("ua").nick);
        assertEquals("Anna", FNChat.getUserInfo().nick);
    }

    @Test
    public void reconnectsAndLogsInAgainAfterBreak() throws Exception {
        chat.login("ua", "Ann");
        // changes is cleared after login, so index 0 is the first change caused by the break.
        changes.clear();
        // another connection under this client's id takes its broker session: the client's connection breaks
        ChatTestHelper.Peer thief = chat.peer("ux", "X", "ua@" + ChatSession.getDeviceInfo().did);
        // Waits for at least two changes and a SUCC status together: the break, then the login
        // after reconnecting.
        ChatTestHelper.waitFor(() -> changes.size() >= 2 && FNChat.getLoginStatus() == LoginStatus.SUCC);
        thief.close();
        assertEquals(LoginStatus.BREAK, changes.get(0).status);
        assertEquals(LoginStatus.SUCC, changes.get(changes.size() - 1).status);
    }

    @Test
    public void loginElsewhereKicksAndStopsReconnects() throws Exception {
        chat.login("ua", "Ann");
        ChatTestHelper.Peer other = chat.peer("ua", "Ann", "ua@other-device");
        // The peer on the other device first gets its 100001 reply, and only then is the client's
        // connection expected to break.
        ChatTestHelper.waitFor(() -> other.find(100001, 0) != null);
        ChatTestHelper.waitFor(() -> ChatSession.getConnStatus() == ConnStatus.BREAK);
        // The 1.5 second pause gives any reconnect attempt time to run. Afterwards the connection
        // is still BREAK, so no reconnect was made.
        Thread.sleep(1500);
        ChatTestHelper.waitFor(() -> true);
        other.close();
        assertEquals(LoginStatus.LOGIN_OTHER_PLACE, FNChat.getLoginStatus());
        // The second change after setUp, which follows the login's own change, carries state -4 in
        // this case.
        assertEquals(-4, changes.get(1).state);
        assertEquals(ConnStatus.BREAK, ChatSession.getConnStatus());
    }
}

package com.lanvelor.evdevan.chat.msg;

import static org.junit.Assert.assertEquals;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManagerObserver;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;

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
        assertEquals("1 ok", chat.login("ua", "Ann"));
        assertEquals(LoginStatus.SUCC, FNChat.getLoginStatus());
        assertEquals(LoginStatus.SUCC, changes.get(changes.size() - 1).status);
        assertEquals("ua", FNChat.getUserInfo().uuid);
    }
}

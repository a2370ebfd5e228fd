package com.lanvelor.evdevan.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.msg.MsgManagerImpl;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FNChatTest {

    @Test
    public void initRegistersManagersAndObservers() {
        FNOption option = new FNOption();
        option.gameId = "g1";
        FNChat.init(RuntimeEnvironment.getApplication(), option);
        FNChat.init(RuntimeEnvironment.getApplication(), option);

        assertTrue(FNChat.get(MsgManager.class) instanceof MsgManagerImpl);
        assertEquals("g1", FNChat.getOption().gameId);
        List<MsgChange> got = new ArrayList<>();
        FNObserver<MsgChange> observer = got::add;
        FNChat.get(MsgManagerObserver.class).observeMsgChange(observer, true);
        MsgChange change = new MsgChange();
        change.msgs = new ArrayList<>();
        EventDispatcher.dispatch(change);
        FNChat.get(MsgManagerObserver.class).observeMsgChange(observer, false);
        EventDispatcher.dispatch(change);
        assertEquals(1, got.size());
    }
}

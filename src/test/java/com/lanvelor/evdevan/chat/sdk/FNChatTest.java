/*
 * Checks what FNChat.init sets up. The message manager and its observer are registered, the option
 * is kept, and the recent cache and IpsApi request host are available. A message-change observer
 * gets dispatched events only while it is registered. A load's callback arrives once the main
 * looper runs. A second test checks the message filter helpers on an initialised SDK.
 */
package com.lanvelor.evdevan.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.cache.model.RecentCache;
import com.lanvelor.evdevan.chat.friend.IpsApi;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.msg.MsgManagerImpl;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.util.MsgFilterUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FNChatTest {

    @Test
    public void initRegistersManagersAndObserversAndAnswersLoads() {
        FNOption option = new FNOption();
        option.gameId = "g1";
        FNChat.init(RuntimeEnvironment.getApplication(), option);
        // init runs a second time with the same option, and every assert below runs after both
        // calls, so a repeated init must leave the registrations and option working.
        FNChat.init(RuntimeEnvironment.getApplication(), option);

        assertTrue(FNChat.get(MsgManager.class) instanceof MsgManagerImpl);
        assertEquals("g1", FNChat.getOption().gameId);
        assertNotNull(CacheManager.getInstance().get(RecentCache.class));
        assertNotNull(RequestManager.getHost().get(IpsApi.class));
        List<MsgChange> got = new ArrayList<>();
        FNObserver<MsgChange> observer = got::add;
        // The observer is registered with true and removed with false. The same change is
        // dispatched once in each state, so exactly one delivery proves the removal took effect.
        FNChat.get(MsgManagerObserver.class).observeMsgChange(observer, true);
        MsgChange change = new MsgChange();
        change.msgs = new ArrayList<>();
        EventDispatcher.dispatch(change);
        FNChat.get(MsgManagerObserver.class).observeMsgChange(observer, false);
        EventDispatcher.dispatch(change);
        assertEquals(1, got.size());

        List<String> loaded = new ArrayList<>();
        // The callback records the code and list size, so "1 0" means code 1 with an empty list
        // when there is no anchor message.
        FNChat.get(MsgManager.class).loadMoreMsgs(null).setCallback((code, msg, msgs) -> loaded.add(code + " " + msgs.size()));
        // The load's callback goes through the main looper, so without this idle the list stays
        // empty and the assert fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1 0]", loaded.toString());
    }

    @Test
    public void msgFilterKeepsRiskyMsgsAndMasksIllegalWords() {
        FNChat.init(RuntimeEnvironment.getApplication(), new FNOption());
        assertTrue(MsgFilterUtil.isRiskyMsg("hi, 加微信 123"));
        assertFalse(MsgFilterUtil.isRiskyMsg("hi"));
        // The matched word becomes asterisks one for one: four letters give "****", and the text
        // around it is kept.
        assertEquals("oh **** it", MsgFilterUtil.filterIllegalText("oh fuck it"));
    }
}

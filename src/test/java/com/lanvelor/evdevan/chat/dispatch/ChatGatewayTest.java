/*
 * Feeds ChatGateway.onReceive one raw payload on a /sys topic that holds two replies, both with
 * code 101001. Each reply must reach the ResultCallback registered in RequestCache under its id.
 * Only the successful reply must reach the FriendManagerObserver. The main looper is idled before
 * the asserts because callback and observer delivery waits on it.
 */
package com.lanvelor.evdevan.chat.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.FNOption;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManagerObserver;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;
import com.lanvelor.evdevan.chat.sdk.friend.entity.FriendChange;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatGatewayTest {

    @Test
    public void wireRepliesReachHandlerObserverAndCallback() {
        FNChat.init(RuntimeEnvironment.getApplication(), new FNOption());
        List<FriendChange> changes = new ArrayList<>();
        // changes::add collects every FriendChange the observer is given.
        FNChat.get(FriendManagerObserver.class).observeFriendChange(changes::add, true);
        List<Object> results = new ArrayList<>();
        ResultCallback<Friend> ok = new ResultCallback<>(), refused = new ResultCallback<>();
        ok.setCallback((code, msg, friend) -> results.add(code + " " + friend.nick));
        refused.setCallback((code, msg, friend) -> results.add(code + " " + msg));
        // The registered ids match the id fields inside the payload below, and that match is how
        // each reply finds its callback.
        RequestCache.register("c_aaaaaa", ok);
        RequestCache.register("c_bbbbbb", refused);

        // The reply with ret 0 yields code 1 and a Friend built from uid and name. The reply with
        // ret -1 yields code -1 with the reply's msg text. The joined results therefore read "1
        // Bob" and then "-1 refused".
        ChatGateway.onReceive("/sys/u1/r", ("[{\"code\":101001,\"data\":{\"id\":\"c_aaaaaa\",\"ret\":0,\"uid\":\"u2\",\"name\":\"Bob\"}},"
                + "{\"code\":101001,\"data\":{\"id\":\"c_bbbbbb\",\"ret\":-1,\"msg\":\"refused\"}}]").getBytes());
        shadowOf(Looper.getMainLooper()).idle();

        // Only the ret 0 reply produces a friend change.
        assertEquals(1, changes.size());
        assertEquals("u2", changes.get(0).friends.get(0).uid);
        assertEquals("[1 Bob, -1 refused]", results.toString());
    }
}

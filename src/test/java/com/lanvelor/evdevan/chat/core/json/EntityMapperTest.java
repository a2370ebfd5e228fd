/*
 * Checks the JSON mapping of the SDK entities from three sides. A message with an image attachment
 * is written with toJson and read back with fromJson. A user object in the server's spelling is
 * read through alternative keys and then written out again as a query string. Entity equals
 * compares value fields and ignores list fields.
 */
package com.lanvelor.evdevan.chat.core.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachImage;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityMapperTest {

    @Test
    public void msgWrittenToJsonReadsBack() throws Exception {
        Msg msg = new Msg();
        msg.msgId = "m1";
        msg.chatType = ChatType.GROUP;
        msg.msgType = MsgType.IMAGE;
        // stime is set above the int range (1700000000123 is larger than 2147483647), so reading
        // it back checks that it stays a full long and is not truncated.
        msg.stime = 1700000000123L;
        // tag gets a real value so that the has("tag") check below proves the field is left out of
        // the JSON rather than written empty.
        msg.tag = "not sent";
        MsgAttachImage image = new MsgAttachImage();
        image.url = "http://host/a.jpg";
        image.width = 640;
        msg.attach = image;

        JSONObject json = msg.toJson();
        // The chat type is written under the key chattype as its integer getValue(), not as the
        // enum name.
        assertEquals(ChatType.GROUP.getValue(), json.getInt("chattype"));
        assertFalse(json.has("tag"));
        // fromJson runs on a fresh Msg and its result is cast to Msg. The casts below throw
        // ClassCastException unless the attachment comes back as a MsgAttachImage.
        Msg back = (Msg) new Msg().fromJson(json.toString());
        assertEquals("m1", back.msgId);
        assertEquals(ChatType.GROUP, back.chatType);
        assertEquals(1700000000123L, back.stime);
        assertEquals(640, ((MsgAttachImage) back.attach).width);
        assertEquals("http://host/a.jpg", ((MsgAttachImage) back.attach).url);
    }

    @Test
    public void serverSpellingIsReadThroughAliases() throws Exception {
        UserInfo user = new UserInfo();
        // Every key here uses the server's spelling. uid fills uuid and nickname fills nick.
        // fans_num arrives as the string "3" yet must become the int 3, and followed as 1 must
        // become true.
        user.fromJson(new JSONObject("{\"uid\":\"u1\",\"nickname\":\"Ann\",\"fans_num\":\"3\",\"followed\":1}"));
        assertEquals("u1", user.uuid);
        assertEquals("Ann", user.nick);
        assertEquals(3, user.fansNum);
        assertTrue(user.isFollowed);
        // toQueryString writes the field name nick, not the alias nickname. The trailing & shows
        // that nick is not the last pair.
        assertTrue(EntityMapper.toQueryString(user).contains("nick=Ann&"));
    }

    /** Row adapters rebind a row when its item is not equal to the one it shows: every value field counts, lists take no part. */
    @Test
    public void entitiesAreEqualOnlyWhenEveryValueFieldIs() {
        Recent a = new Recent();
        Recent b = new Recent();
        // Two fresh instances compare equal, so equals compares field values rather than identity.
        assertTrue(a.equals(b));
        b.toId = "u2";
        assertFalse(a.equals(b));
        b.toId = a.toId;
        // toName is null on one side only, and the result must be false in both directions, so a
        // null field on either side is compared without throwing.
        b.toName = null;
        assertFalse(a.equals(b));
        assertFalse(b.equals(a));
        // An entity of another type never compares equal, even when both are freshly built.
        assertFalse(a.equals(new Msg()));

        ChannelInfo c = new ChannelInfo();
        ChannelInfo d = new ChannelInfo();
        c.desc = "old";
        d.desc = "new";
        // Only d gets a memberList, so the final true result rests on desc matching alone.
        d.memberList = new ArrayList<>();
        assertFalse(c.equals(d));
        d.desc = "old";
        assertTrue(c.equals(d));
    }
}

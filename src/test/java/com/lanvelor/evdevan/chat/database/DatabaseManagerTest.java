/*
 * Saves one received voice message through the database layer, reopens the database and reads the
 * message back. The test checks that its direction and attachment survive, and that saving also
 * recorded a receive-time config entry. ChatDirs is set up with g1 and u1 before
 * DatabaseManager.initialize opens the database.
 */
package com.lanvelor.evdevan.chat.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatDirs;
import com.lanvelor.evdevan.chat.core.database.table.VersionTable;
import com.lanvelor.evdevan.chat.database.table.ConfigTable;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachVoice;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void receivedMsgIsSavedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        ChatDirs.getInstance().initDirs(context, "g1", "u1");
        DatabaseManager db = DatabaseManager.getInstance();
        db.initialize(context);

        Msg msg = new Msg();
        msg.msgId = "m1";
        msg.toId = "u2";
        msg.direct = MsgDir.RECEIVE;
        msg.msgType = MsgType.VOICE;
        msg.stime = 1234L;
        MsgAttachVoice voice = new MsgAttachVoice();
        voice.duration = 7;
        msg.attach = voice;
        // Saving a RECEIVE message also stores its stime under the config key
        // __msg_recv_time_latest__, which reads back as the string "1234".
        db.get(MsgTable.class).saveMsg(msg);

        // The read follows a second initialize, so the message has to come back through the stored
        // row.
        db.initialize(context);
        // The message was saved with toId "u2" and no chat type set, and it is found under
        // ChatType.SINGLE at offset 0 with a limit of 10.
        List<Msg> msgs = db.get(MsgTable.class).getMsgs("u2", ChatType.SINGLE, 0, 10);
        assertEquals(1, msgs.size());
        assertEquals(MsgDir.RECEIVE, msgs.get(0).direct);
        assertEquals(7, ((MsgAttachVoice) msgs.get(0).attach).duration);
        assertEquals("1234", db.get(ConfigTable.class).getConfig("__msg_recv_time_latest__"));
        // After initialize, the msgs table reports version 2.
        assertEquals(2, db.get(VersionTable.class).getVersion("msgs"));
        // close releases the singleton's database at the end of the test.
        db.close();
    }
}

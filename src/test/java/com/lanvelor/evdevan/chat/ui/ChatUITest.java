/*
 * Drives the chat window end to end under Robolectric. A ChatTestHelper starts the SDK logged in
 * as ub, and a raw peer ua, later also uc, sends and receives over it. Tests open the window with
 * FNChatUI.show or chatTo and read it through window(), which idles the main looper and lays the
 * dialog out at a fixed size so list rows exist. The listener set in setUp records every action in
 * order and hides the window on the two back actions, so tests can assert both the action sequence
 * and the dialog state. waitFor polls a condition until it holds, which covers work that finishes
 * after the triggering call returns.
 */
package com.lanvelor.evdevan.chat.ui;

import static com.lanvelor.evdevan.chat.ChatTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManager;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;
import com.lanvelor.evdevan.chat.uikit.main.ChatUIView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chat window through FNChatUI, logged in as Bob, with Ann a raw MQTT peer. */
@RunWith(RobolectricTestRunner.class)
public class ChatUITest {
    private ChatTestHelper chat;
    private ChatTestHelper.Peer ann;
    private Activity activity;
    /**
     * Action names in the order the UI listener got them; tests compare its toString with the
     * expected sequence.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /** Hands its activity results to the chat window, as MainActivity does. */
    public static class HostActivity extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Forwards every result to FNChatUI, so the gallery pick in
            // pictureFromTheGalleryIsSent reaches the chat window through receiveResult.
            FNChatUI.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Before
    public void setUp() throws Exception {
        chat = new ChatTestHelper();
        chat.init();
        // Login comes before the peer is created. The test then waits until the peer's
        // find(100001, 0) returns something before building the activity and calling
        // FNChatUI.init.
        chat.login("ub", "Bob");
        ann = chat.peer("ua", "Ann", "ua@peer");
        waitFor(() -> ann.find(100001, 0) != null);
        // setup() takes the activity through its lifecycle, so it is running before FNChatUI.init
        // and show use it.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FNChatUI.init(activity);
        // as ChatSdk's listener: back and back-to-game close the window
        FNChatUI.setUIListener((action, data) -> {
            events.add(action);
            // Only these two actions hide the window; any other action, such as click_add_friend,
            // is only recorded.
            if (action.equals("press_back") || action.equals("click_back_to_game")) FNChatUI.hide();
        });
    }

    @After
    public void tearDown() {
        // Hides the window first, then closes the peer, then stops the helper. A peer made inside
        // a test closes itself there.
        FNChatUI.hide();
        ann.close();
        chat.stop();
    }

    private View window() {
        // Applies posted UI updates before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = FNChatUI.dialog.getWindow().getDecorView();
        // Measuring and laying out at 1280x720 makes the ListViews create their child rows. row()
        // and pick() read those rows, and getChildAt would return null without a layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        return root;
    }

    private ListView list(int id) {
        return (ListView) window().findViewById(id);
    }

    private View row(int listId, int position) {
        ListView list = list(listId);
        // getChildAt counts only visible children, so the adapter position is shifted by the first
        // visible one: position 5 with first visible 3 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void clickConfirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.fnchat_confirm_dialog_btn_positive).performClick();
        // The condition is already true. The call only gives the confirmed action waitFor's
        // handling before the caller asserts.
        waitFor(() -> true);
    }

    private void sendFromBar(String text) {
        ((EditText) window().findViewById(R.id.fnchat_input_edt_text)).setText(text);
        // window() runs again for each lookup, so the text set just before is laid out when send
        // is clicked.
        window().findViewById(R.id.fnchat_input_btn_send).performClick();
    }

    @Test
    public void showListsRecentsAndAMessageArrivingInTheOpenChat() throws Exception {
        // This message arrives before the window opens, so it must appear as the recent's content
        // once the window is shown.
        ann.sendText("ub", "m1", "hi Bob");
        waitFor(() -> FNChat.get(RecentManager.class).getRecents().size() == 1);
        FNChatUI.show(activity, null);
        assertEquals("hi Bob", ((TextView) row(R.id.fnchat_list_recent, 0).findViewById(R.id.fnchat_recent_item_tv_content)).getText().toString());
        // Opening the window on this chat leaves the raw total unread count at zero.
        assertEquals(0, FNChat.get(RecentManager.class).getTotalUnreadCountRaw());
        ann.sendText("ub", "m2", "still there?");
        // With the chat open, the second message is added to the chat list. Row 1 is the newer
        // one.
        waitFor(() -> list(R.id.fnchat_list_chat).getCount() == 2);
        assertEquals("still there?", ((TextView) row(R.id.fnchat_list_chat, 1).findViewById(R.id.fnchat_chat_msg_tv_content)).getText().toString());
    }

    @Test
    public void chatToSendsATextThatAnnGets() throws Exception {
        List<Integer> codes = new CopyOnWriteArrayList<>();
        FNChatUI.chatTo(activity, "ua", (code, msg, none) -> codes.add(code));
        sendFromBar("hello Ann");
        // msgdata is itself a JSON string, so it is parsed a second time to read content.
        waitFor(() -> ann.find(102000, 0) != null);
        assertEquals("hello Ann", new JSONObject(ann.find(102000, 0).getString("msgdata")).getString("content"));
        // The send callback ran once, with code 1.
        assertEquals("[1]", codes.toString());
        assertEquals("hello Ann", ((Msg) list(R.id.fnchat_list_chat).getItemAtPosition(0)).content);
    }

    @Test
    public void pullLoadsOlderMessages() throws Exception {
        // Twelve messages are sent. The wait below holds until the recent shows the twelfth, so
        // all of them are stored before the window opens.
        for (int i = 1; i <= 12; i++) ann.sendText("ub", "m" + i, "text " + i);
        waitFor(() -> FNChat.get(RecentManager.class).getRecents().size() == 1
                && "text 12".equals(FNChat.get(RecentManager.class).getRecents().get(0).msgContent));
        FNChatUI.show(activity, null);
        // The first page shows fewer than all twelve, so the older ones can only come from the
        // pull below.
        assertTrue(list(R.id.fnchat_list_chat).getCount() < 12);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) window().findViewById(R.id.fnchat_chat_swiperefresh);
        long t = SystemClock.uptimeMillis();
        // Simulates a drag from y 10 down to 600 in steps of 60, far enough to pass the layout's
        // trigger. The UP event then starts refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        for (int y = 60; y <= 600; y += 60) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 600, 0));
        assertTrue(swipe.isRefreshing());
        // the layout tells its listener when its spinner animation ends, which Robolectric doesn't draw
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // After the pull, all twelve are listed with the oldest, "text 1", at position 0, and the
        // spinner has stopped.
        waitFor(() -> list(R.id.fnchat_list_chat).getCount() == 12);
        assertFalse(swipe.isRefreshing());
        assertEquals("text 1", ((Msg) list(R.id.fnchat_list_chat).getItemAtPosition(0)).content);
    }

    @Test
    public void longPressDeletesAMessageThenTheRecent() throws Exception {
        ann.sendText("ub", "m1", "delete me");
        waitFor(() -> FNChat.get(RecentManager.class).getRecents().size() == 1);
        FNChatUI.show(activity, null);
        // Long-pressing a message asks for confirmation, and confirming removes it from the open
        // chat.
        row(R.id.fnchat_list_chat, 0).performLongClick();
        clickConfirm();
        assertEquals(0, list(R.id.fnchat_list_chat).getCount());
        // The same gesture on the recent row, once confirmed, removes the recent from both
        // RecentManager and the list.
        row(R.id.fnchat_list_recent, 0).performLongClick();
        clickConfirm();
        assertEquals(0, FNChat.get(RecentManager.class).getRecents().size());
        assertEquals(0, list(R.id.fnchat_list_recent).getCount());
    }

    @Test
    public void pictureFromTheGalleryIsSent() throws Exception {
        File picture = new File(activity.getFilesDir(), "pick.png");
        // Writes a real 1200x800 PNG, so the URI handed back as the pick result points at a
        // decodable file.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1200, 800, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        FNChatUI.chatTo(activity, "ua", null);
        window().findViewById(R.id.fnchat_input_btn_more).performClick();
        ((ViewGroup) window().findViewById(R.id.fnchat_input_layout_menu)).getChildAt(1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult goes through HostActivity.onActivityResult, which passes the result to
        // FNChatUI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> list(R.id.fnchat_list_chat).getCount() == 1);
        assertEquals(MsgType.IMAGE, ((Msg) list(R.id.fnchat_list_chat).getItemAtPosition(0)).msgType);
        waitFor(() -> ann.find(102000, 0) != null);
        // The peer's copy carries msgtype equal to MsgType.IMAGE's value.
        assertEquals(MsgType.IMAGE.getValue(), ann.find(102000, 0).getInt("msgtype"));
    }

    @Test
    public void voiceIsRecordedSentAndPlayed() throws Exception {
        FNChatUI.chatTo(activity, "ua", null);
        // The mode button swaps the text field for the hold-to-talk button.
        window().findViewById(R.id.fnchat_input_btn_mode).performClick();
        View talk = window().findViewById(R.id.fnchat_input_btn_talk);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Three seconds of main-looper time pass between press and release, which is why the
        // recorded duration below is 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> list(R.id.fnchat_list_chat).getCount() == 1);
        Msg voice = (Msg) list(R.id.fnchat_list_chat).getItemAtPosition(0);
        assertEquals(3, ((MsgAttachVoice) voice.attach).duration);

        String path = ((MsgAttachVoice) voice.attach).path;
        new FileOutputStream(path).close(); // the recorder's file (Robolectric's recorder writes none)
        // Gives the player a 1000 ms clip at that path, so playback ends within the two seconds
        // idled below and play_voice_end fires.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ListView chatList = list(R.id.fnchat_list_chat);
        chatList.performItemClick(row(R.id.fnchat_list_chat, 0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Recording and playback each report a start and an end to the listener, in this order.
        assertEquals("[record_voice_start, record_voice_end, play_voice_start, play_voice_end]", events.toString());
    }

    @Test
    public void backKeyAndBackToGameCloseTheWindowAndTellTheListener() {
        FNChatUI.chatTo(activity, "ua", null);
        // Opens the detail panel. hideKeepCache followed by show brings the window back with the
        // panel still open.
        window().findViewById(R.id.fnchat_chat_title_bar_btn_right).performClick();
        FNChatUI.hideKeepCache();
        FNChatUI.show(activity, null);
        assertTrue(window().findViewById(R.id.fnchat_layout_cover_chat).getVisibility() == View.VISIBLE);
        FNChatUI.dialog.onBackPressed(); // closes the detail panel only
        assertTrue(FNChatUI.dialog.isShowing());
        // With the panel closed, back reaches the listener as press_back, which hides the dialog.
        FNChatUI.dialog.onBackPressed();
        assertFalse(FNChatUI.dialog.isShowing());
        FNChatUI.show(activity, null);
        // The title-bar back sends click_back_to_game, and the listener hides the dialog again.
        window().findViewById(R.id.fnchat_title_bar_btn_back).performClick();
        assertFalse(FNChatUI.dialog.isShowing());
        // Only two actions reached the listener. The back press that closed only the panel added
        // none.
        assertEquals("[press_back, click_back_to_game]", events.toString());
    }

    @Test
    public void addFriendButtonFollowsTheConfigAndTellsTheListener() {
        // The config value is a string; "false" leaves the find-friend button GONE.
        FNChatUI.setConfig("show_add_friend_button", "false");
        FNChatUI.show(activity, null);
        assertEquals(View.GONE, window().findViewById(R.id.fnchat_title_bar_btn_find_friend).getVisibility());
        FNChatUI.hide();
        FNChatUI.setConfig("show_add_friend_button", "true");
        // Shown on a new host activity after the config turns true, so the button is present and
        // clickable.
        FNChatUI.show(Robolectric.buildActivity(HostActivity.class).setup().get(), null);
        window().findViewById(R.id.fnchat_title_bar_btn_find_friend).performClick();
        // Only the click is recorded; the hide and show calls add nothing.
        assertEquals("[click_add_friend]", events.toString());
    }

    /** The view of the chat's detail panel, the panel opened first if it is closed. */
    private View detail(int id) {
        if (window().findViewById(id) == null) window().findViewById(R.id.fnchat_chat_title_bar_btn_right).performClick();
        return window().findViewById(id);
    }

    /** Ticks the picker rows whose text is one of the nicks, then OK. */
    private void pick(String... nicks) {
        // Only laid-out children are visited. Each one is a CheckBox whose text is a nick, and a
        // click toggles it.
        ListView rows = (ListView) window().findViewById(R.id.fnchat_pick_user_lv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = (CheckBox) rows.getChildAt(i);
            if (Arrays.asList(nicks).contains(box.getText().toString())) box.performClick();
        }
        window().findViewById(R.id.fnchat_pick_user_btn_ok).performClick();
    }

    @Test
    public void groupDetailRenamesSwitchesInvitesKicksAndExits() throws Exception {
        // A third peer joins. Both peers are then followed, so the picker lists exactly two users.
        ChatTestHelper.Peer cid = chat.peer("uc", "Cid", "uc@peer");
        waitFor(() -> cid.find(100001, 0) != null);
        List<Integer> followed = new CopyOnWriteArrayList<>();
        for (String uuid : new String[] {"ua", "uc"}) {
            FNChat.get(RelationManager.class).updateRelation(uuid, RelationType.FOLLOW).setCallback((code, msg, none) -> followed.add(code));
        }
        waitFor(() -> followed.size() == 2);
        FNChatUI.show(activity, null);
        // The search bar's right button opens the user picker used to start a group.
        window().findViewById(R.id.fnchat_search_bar_btn_right).performClick();
        waitFor(() -> ((ListView) window().findViewById(R.id.fnchat_pick_user_lv)).getChildCount() == 2);
        // Picking one user creates a group, which becomes the current recent with ChatType.GROUP.
        // Its toId is the group id used below.
        pick("Ann");
        waitFor(() -> FNChat.get(RecentManager.class).getCurrentRecent() != null
                && FNChat.get(RecentManager.class).getCurrentRecent().chatType == ChatType.GROUP);
        String gid = FNChat.get(RecentManager.class).getCurrentRecent().toId;

        // each change of the recent redraws the window, which closes the detail panel: it is opened anew
        detail(R.id.fnchat_group_detail_cb_notify).performClick();
        detail(R.id.fnchat_group_detail_cb_top).performClick();
        ((EditText) detail(R.id.fnchat_group_detail_edt_group_name)).setText("Team");
        detail(R.id.fnchat_group_detail_btn_rename).performClick();
        waitFor(() -> "Team".equals(((TextView) window().findViewById(R.id.fnchat_chat_title_bar_tv_title)).getText().toString()));
        Recent recent = FNChat.get(RecentManager.class).getCurrentRecent();
        // Both checkbox changes must end up on the current recent, not only in the views.
        assertTrue(recent.isNotify && recent.isTop);

        detail(R.id.fnchat_group_detail_layout_members);
        LinearLayout members = (LinearLayout) window().findViewById(R.id.fnchat_group_detail_layout_members);
        waitFor(() -> members.getChildCount() == 4); // Bob, Ann, "+", "-"
        members.getChildAt(2).performClick(); // "+": invite Cid
        waitFor(() -> ((ListView) window().findViewById(R.id.fnchat_pick_user_lv)).getChildCount() == 2);
        pick("Cid");
        waitFor(() -> FNChat.get(GroupManager.class).getMembers(gid).size() == 3);
        LinearLayout members3 = (LinearLayout) detail(R.id.fnchat_group_detail_layout_members);
        // Three members plus "+" and "-" give five children, so index 4 is "-".
        waitFor(() -> members3.getChildCount() == 5);
        members3.getChildAt(4).performClick(); // "-": kick Ann
        pick("Ann");
        // After the kick, the group is back to two members.
        waitFor(() -> FNChat.get(GroupManager.class).getMembers(gid).size() == 2);

        // Deleting and exiting the group removes its recent, leaving none.
        detail(R.id.fnchat_group_detail_btn_delete_exit).performClick();
        waitFor(() -> FNChat.get(RecentManager.class).getRecents().isEmpty());
        // Closed here because tearDown closes only ann.
        cid.close();
    }

    @Test
    public void groupAndChannelEventsTouchOnlyTheirOwnRecent() throws Exception {
        FNChatUI.show(activity, null);
        List<Integer> done = new CopyOnWriteArrayList<>();
        FNChat.get(GroupManager.class).createGroup(Arrays.asList("ua")).setCallback((code, msg, g) -> done.add(code));
        FNChat.get(ChannelManager.class).joinChannel("c9", "", ChannelType.GONGHUI).setCallback((code, msg, c) -> done.add(code));
        // Waits for both creation callbacks and for a current recent to exist.
        waitFor(() -> done.size() == 2 && FNChat.get(RecentManager.class).getCurrentRecent() != null);
        // The current recent's toId is taken as the group's id for the exit below.
        String gid = FNChat.get(RecentManager.class).getCurrentRecent().toId;
        FNChatUI.hide(); // no chat open: a channel rename only refreshes
        FNChat.get(ChannelManager.class).changeChannelName("c9", "Guild").setCallback((code, msg, none) -> done.add(code));
        waitFor(() -> done.size() == 3);
        // the chat with Ann is open: exits of the group and the channel delete the group's recent only
        FNChatUI.chatTo(activity, "ua", null);
        sendFromBar("still here");
        // Sending creates a recent for ua, which brings the list to two.
        waitFor(() -> FNChat.get(RecentManager.class).getRecents().size() == 2);
        FNChat.get(GroupManager.class).exitGroup(gid).setCallback((code, msg, none) -> done.add(code));
        FNChat.get(ChannelManager.class).exitChannel("c9").setCallback((code, msg, none) -> done.add(code));
        waitFor(() -> done.size() == 5);
        // All five callbacks, from create, join, rename and the two exits, report code 1.
        assertEquals("[1, 1, 1, 1, 1]", done.toString());
        List<Recent> recents = FNChat.get(RecentManager.class).getRecents();
        // The only recent left is the single chat with ua; the group's recent is gone.
        assertEquals("ua " + ChatType.SINGLE, recents.get(0).toId + " " + recents.get(0).chatType);
        assertEquals(1, recents.size());
    }

    @Test
    public void aReplacedWindowTakesNoMoreEvents() throws Exception {
        FNChatUI.show(activity, null);
        // Keeps the first window's view. A second show on a new activity replaces it as
        // FNChatUI.chatView.
        ChatUIView old = FNChatUI.chatView;
        FNChatUI.show(Robolectric.buildActivity(HostActivity.class).setup().get(), null);
        ann.sendText("ub", "m1", "hi Bob");
        waitFor(() -> list(R.id.fnchat_list_recent).getCount() == 1);
        // The incoming message fills the new window's recent list, while the old view's list stays
        // at zero.
        assertEquals(0, ((ListView) old.findViewById(R.id.fnchat_list_recent)).getCount());
    }
}

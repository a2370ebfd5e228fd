/*
 * Drives the social relation pages end to end through their dialogs. Each test creates users on
 * the server over HTTP and sets their relations, positions or shakes, then opens the relation page
 * for the logged-in user and clicks through views found by id or by row text. Results are checked
 * on screen by polling the main looper until a label or row appears, and on the server by reading
 * the follow and black lists back over HTTP. The tests cover the contact tabs and their paging,
 * nickname search, radar, shake, QR code scan and the nearby list.
 */
package com.evdevan.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.chat.ui.common.util.FNQrcodeUtil;
import com.evdevan.chat.ui.common.widget.RadarUserView;
import com.evdevan.chat.ui.common.widget.RadarView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.qrcode.activity.CaptureActivity;
import com.unity3d.player.UnityHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class RelationPageTest extends SocialTestBase {

    /**
     * True when the logged-in user's first page of follows holds this uuid as a quoted JSON
     * string; the quotes keep "b1" from matching inside a longer id such as "b10".
     */
    private boolean follows(String uuid) throws Exception {
        return http(me, "/service/user/follow_list?page=1").contains("\"" + uuid + "\"");
    }

    @Test
    public void contactTabsFollowFansRemoveFromBlacklistChatAndOpenHomePages() throws Exception {
        user("b1", "Bob");
        user("c1", "Cat");
        user("d1", "Dan");
        user("e1", "Eve");
        http("b1", "/service/user/operate?to_uid=" + me + "&act=follow");
        http(me, "/service/user/operate?to_uid=c1&act=follow");
        http(me, "/service/user/operate?to_uid=d1&act=enemy");
        http(me, "/service/user/operate?to_uid=e1&act=black");
        FNChatSocial.getInstance().showRelationPage(activity);
        click(R.id.fnchat_relation_tv_friends_show);
        // The tab labels carry their counts in full-width brackets: one fan and one blacklisted
        // user from the setup above.
        waitText(R.id.fnchat_relation_tab_rb_fans, "粉丝（1）");
        assertEquals("黑名单（1）", text(R.id.fnchat_relation_tab_rb_blacklist));

        ChatTestHelper.waitFor(() -> row(R.id.fnchat_relation_tab_lv_content, "Bob") != null);
        // Following a fan back switches the row's button to the followed text, and the server's
        // follow list must then hold b1.
        click(find(row(R.id.fnchat_relation_tab_lv_content, "Bob"), "关注"));
        ChatTestHelper.waitFor(() -> find(row(R.id.fnchat_relation_tab_lv_content, "Bob"), "已关注") != null);
        assertTrue(follows("b1"));

        click(R.id.fnchat_relation_tab_rb_blacklist);
        ChatTestHelper.waitFor(() -> row(R.id.fnchat_relation_tab_lv_content, "Eve") != null);
        // Removing Eve drops the blacklist tab's count to zero and leaves the server's black list
        // with an empty data array.
        click(find(row(R.id.fnchat_relation_tab_lv_content, "Eve"), "移除"));
        waitText(R.id.fnchat_relation_tab_rb_blacklist, "黑名单（0）");
        assertTrue(http(me, "/service/user/black_list?page=1").contains("\"data\":[]"));

        // The rivals tab lists Dan, whom the setup marked with the enemy act.
        click(R.id.fnchat_relation_tab_rb_rivals);
        ChatTestHelper.waitFor(() -> row(R.id.fnchat_relation_tab_lv_content, "Dan") != null);
        click(R.id.fnchat_relation_tab_rb_follows);
        ChatTestHelper.waitFor(() -> row(R.id.fnchat_relation_tab_lv_content, "Cat") != null);
        // The private-chat button makes c1 the current recent conversation and shows the chat
        // list; tapping the row itself instead opens Cat's home page.
        click(find(row(R.id.fnchat_relation_tab_lv_content, "Cat"), "私聊"));
        assertEquals("c1", FNChat.get(RecentManager.class).getCurrentRecent().toId);
        assertTrue(view(R.id.fnchat_list_chat).isShown());
        click(row(R.id.fnchat_relation_tab_lv_content, "Cat"));
        waitText(R.id.fnchat_homepage_info_tv_nickname, "Cat");
    }

    /**
     * Counts only data rows: getCount includes header and footer views, so a list of 20 users with
     * one footer reports 21 and gives 20 here.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void contactListLoadsEachPageOnceWhenMoreIsTappedDuringALoadOrALoadFails() throws Exception {
        // The waits below show pages of 20, so 41 fans take three loads: 20, then 40, then a last
        // page of one.
        for (int i = 0; i < 41; i++) {
            user("f" + i, "F" + i);
            http("f" + i, "/service/user/operate?to_uid=" + me + "&act=follow");
        }
        FNChatSocial.getInstance().showRelationPage(activity);
        view(R.id.fnchat_relation_tv_friends_show).performClick();
        ListView list = view(R.id.fnchat_relation_tab_lv_content);
        // The see-more footer is the adapter's last item; it is fetched through the adapter so it
        // can be tapped before the list is laid out.
        TextView more = find(list.getAdapter().getView(list.getCount() - 1, null, list), "查看更多");
        more.performClick(); // while the first page loads
        // A tap during the first load must not queue a second page, so the count settles at 20
        // rather than 40.
        ChatTestHelper.waitFor(() -> rows(list) == 20);
        click(more);
        ChatTestHelper.waitFor(() -> rows(list) == 40);

        String host = System.getProperty("chat.apiHost");
        // Pointing the API host at port 1 on loopback makes the next load fail; the footer must
        // then go back to its see-more text so the page can be asked for again.
        System.setProperty("chat.apiHost", "http://127.0.0.1:1");
        click(more);
        ChatTestHelper.waitFor(() -> "查看更多".equals(more.getText().toString()));
        // With the host restored, the list stays shown and a retry fetches the failed page once,
        // taking the count to exactly 41.
        System.setProperty("chat.apiHost", host);
        assertTrue(list.isShown());
        click(more);
        ChatTestHelper.waitFor(() -> rows(list) == 41);
    }

    @Test
    public void searchFindsUsersByNicknameAndFollowsAndAnEmptyKeyIsNotSent() throws Exception {
        user("b2", "Bob");
        user("c2", "Bobby");
        user("d2", "Cat");
        FNChatSocial.getInstance().showRelationPage(activity);
        EditText query = view(R.id.fnchat_social_search_bar_edt_query);
        // A key of blanks only is not sent: the add-way panel stays visible and the status line
        // stays hidden.
        query.setText("  ");
        click(R.id.fnchat_social_search_bar_btn_search);
        assertEquals(View.VISIBLE, view(R.id.fnchat_relation_add_layout_add_way).getVisibility());
        assertEquals(View.GONE, view(R.id.fnchat_relation_add_tv_status).getVisibility());

        // The lowercase key matches both Bob and Bobby but not Cat, so the search goes by nickname
        // and here ignores case.
        query.setText("bob");
        click(R.id.fnchat_social_search_bar_btn_search);
        ChatTestHelper.waitFor(() -> row(R.id.fnchat_relation_add_lv_search_user_list, "Bobby") != null);
        assertNull(row(R.id.fnchat_relation_add_lv_search_user_list, "Cat"));
        click(find(row(R.id.fnchat_relation_add_lv_search_user_list, "Bob"), "关注"));
        ChatTestHelper.waitFor(() -> find(row(R.id.fnchat_relation_add_lv_search_user_list, "Bob"), "已关注") != null);
        assertTrue(follows("b2"));
    }

    @Test
    public void radarAtALocationShowsTheUsersAroundAndFollowsOne() throws Exception {
        user("b3", "Bob");
        user("c3", "Cat");
        // Each user reports a position by calling the radar endpoint once: b3 about 0.01 degree of
        // longitude east of the device, c3 far off, so only Bob should show.
        http("b3", "/service/user/get_people_radar?coord_x=116.4117&coord_y=39.9");
        http("c3", "/service/user/get_people_radar?coord_x=121.47&coord_y=31.23");
        locate(116.4, 39.9);
        FNChatSocial.getInstance().showRelationPage(activity);
        click(R.id.fnchat_social_friend_add_way_layout_radar);
        // the sweep's wrap, which the radar's draw thread reports when the surface is drawn
        Field listener = RadarView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((RadarView.RadarScanListener) listener.get(view(R.id.fnchat_reladtion_add_radar))).onRadarScanComplete();
        // User markers are added to the FrameLayout two levels above the radar view; child 0 holds
        // the radar's own subtree, so two children means exactly one user.
        FrameLayout radar = (FrameLayout) view(R.id.fnchat_reladtion_add_radar).getParent().getParent();
        ChatTestHelper.waitFor(() -> radar.getChildCount() == 2);
        RadarUserView bob = (RadarUserView) radar.getChildAt(1);
        // Each marker carries its UserInfo as the view tag, which is how the test tells whose
        // marker it is.
        assertEquals("b3", ((UserInfo) bob.getTag()).uuid);
        click(bob);
        // Tapping a marker follows that user; the tag's isFollowed flag flips once the server
        // answers.
        ChatTestHelper.waitFor(() -> ((UserInfo) bob.getTag()).isFollowed);
        assertTrue(follows("b3"));
        click(R.id.fnchat_relation_add_radar_btn_back);
        // Back closes the radar, so no shown dialog holds the radar view any more and view gives
        // null.
        assertNull(view(R.id.fnchat_reladtion_add_radar));
    }

    /** The surface drawn on as the display does; the sweep's wrap loads the users around. */
    @Test
    @Config(shadows = UnityHost.DeviceSurface.class)
    public void radarSweepsOnWhenItsSurfaceIsMadeAgainAndWhenRestartedAfterAStop() throws Exception {
        user("b7", "Bob");
        http("b7", "/service/user/get_people_radar?coord_x=116.4117&coord_y=39.9");
        locate(116.4, 39.9);
        FNChatSocial.getInstance().showRelationPage(activity);
        click(R.id.fnchat_social_friend_add_way_layout_radar);
        RadarView radar = view(R.id.fnchat_reladtion_add_radar);
        FrameLayout users = (FrameLayout) radar.getParent().getParent();
        // Destroying and recreating the surface must restart the sweep: the user marker appearing
        // proves a sweep wrapped on the new surface.
        radar.surfaceDestroyed(radar.getHolder()); // the app goes to the background and back
        radar.surfaceCreated(radar.getHolder());
        ChatTestHelper.waitFor(() -> users.getChildCount() == 2);
        View bob = users.getChildAt(1);
        radar.stopScan();
        // The pause lets the stop take effect before the restart, so the restart is tested after a
        // real stop.
        Thread.sleep(100);
        radar.restartScan();
        // A sweep after the restart replaces the marker with a new view, which the identity check
        // detects.
        ChatTestHelper.waitFor(() -> users.getChildAt(1) != bob);
        click(R.id.fnchat_relation_add_radar_btn_back);
    }

    /**
     * Makes a user who has shaken, opens the shake page, shakes the device and waits for that
     * user's nick to be shown; the shake tests continue from there.
     */
    private void shake(String uuid, String nick) throws Exception {
        user(uuid, nick);
        // The other user shakes first through the shake endpoint, so the device's shake has
        // someone to match.
        http(uuid, "/service/user/get_people_shake?x=0");
        // Every media source reports a 300 ms duration with no preparation delay, so the shake
        // sound can play under the shadow media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        FNChatSocial.getInstance().showRelationPage(activity);
        click(R.id.fnchat_social_friend_add_way_layout_shake);
        // A resting reading, then 100 ms later a reading of 40 on each axis, gives a large change
        // between two accelerometer events.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 0}).build());
        Thread.sleep(100);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{40, 40, 40}).build());
        waitText(R.id.fnchat_socail_page_shake_tv_nick, nick);
    }

    @Test
    public void shakeFindsAUserWhoShookAndFollows() throws Exception {
        shake("b4", "Bob");
        click(R.id.fnchat_socail_page_shake_btn_follow);
        waitText(R.id.fnchat_socail_page_shake_btn_follow, "已关注");
        assertTrue(follows("b4"));
    }

    @Test
    public void shakeDialogClosedBeforeTheFollowAnswers() throws Exception {
        shake("b8", "Bob");
        view(R.id.fnchat_socail_page_shake_btn_follow).performClick();
        // The dialog is closed with back right after the follow tap, before the server's answer is
        // handled.
        ShadowDialog.getLatestDialog().onBackPressed();
        // Polls the server directly, not the looper, until the follow lands; the extra wait and
        // idle then deliver the late answer to the closed dialog, where it must not throw.
        while (!follows("b8")) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Decodes a QR bitmap: pixels are copied row by row with a stride equal to the width, turned
     * into luminance and binarized, and decode throws if no code is found.
     */
    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void ownQrCodeShowsMeAndScanningAnothersOpensThemAndFollows() throws Exception {
        user("b5", "Bob");
        FNChatSocial.getInstance().showRelationPage(activity);
        ImageView own = view(R.id.fnchat_social_qrcode_iv_qrcode);
        // The own QR image must decode to the logged-in uuid, while a plain URL ending in a uuid
        // is not accepted and gives null.
        assertEquals(me, FNQrcodeUtil.decodeQrcodeString(read(((BitmapDrawable) own.getDrawable()).getBitmap())).id);
        assertNull(FNQrcodeUtil.decodeQrcodeString("http://127.0.0.1/b5"));

        click(R.id.fnchat_social_friend_add_way_layout_scan);
        // Scan starts CaptureActivity for a result; its request code is fed back to
        // onActivityResult with the scanned text, as the scanner would return it.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // what the scanner hands back for Bob's code, as his own page shows it
        String text = read(FNQrcodeUtil.createSingleQrcode("b5", null, 200, 200));
        FNChatSocial.getInstance().onActivityResult(scan.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.EXTRA_RESULT, text));
        waitText(R.id.fnchat_socail_page_scan_tv_nick, "Bob");
        click(R.id.fnchat_socail_page_scan_btn_follow);
        waitText(R.id.fnchat_socail_page_scan_btn_follow, "已关注");
        assertTrue(follows("b5"));
    }

    @Test
    public void nearbyAtALocationListsUsersByDistanceFollowsAndOpensHomePage() throws Exception {
        user("b6", "Bob");
        user("c6", "Cat");
        // b6 sits 0.0117 degree of longitude east of the device at latitude 39.9, which the list
        // shows as 998m; c6 sits about 0.18 degree north.
        http("b6", "/service/user/get_people_nearby?coord_x=116.4117&coord_y=39.9");
        http("c6", "/service/user/get_people_nearby?coord_x=116.4&coord_y=40.08");
        locate(116.4, 39.9);
        FNChatSocial.getInstance().showRelationPage(activity);
        click(R.id.fnchat_relation_tv_friends_near);
        ChatTestHelper.waitFor(() -> row(R.id.fnchat_relation_near_xlv_content, "Cat") != null);
        // The list's first child is the pull-to-refresh header, whose height must be zero until
        // the user pulls.
        assertEquals("no pull header before a pull", 0, ((ListView) view(R.id.fnchat_relation_near_xlv_content)).getChildAt(0).getHeight());
        assertTrue(find(row(R.id.fnchat_relation_near_xlv_content, "Bob"), "998m") != null);
        click(find(row(R.id.fnchat_relation_near_xlv_content, "Bob"), "关注"));
        ChatTestHelper.waitFor(() -> find(row(R.id.fnchat_relation_near_xlv_content, "Bob"), "已关注") != null);
        assertTrue(follows("b6"));
        // Tapping a row outside its buttons opens that user's home page.
        click(row(R.id.fnchat_relation_near_xlv_content, "Cat"));
        waitText(R.id.fnchat_homepage_info_tv_nickname, "Cat");
    }
}

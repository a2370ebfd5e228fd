package com.evdevan.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.Spinner;

import com.evdevan.chat.ui.common.util.AddressPicker;
import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends SocialTestBase {

    @Test
    public void userHomePageShowsInfoAndFollowsLikesAndBlacks() throws Exception {
        user("ub", "Bob");
        http("uc", "/service/getips?uid=acct-uc&roleid=r1&uuid=uc");
        http("uc", "/service/user/operate?to_uid=ub&act=follow");
        FNChatSocial.getInstance().showHomePage(activity, "ub");
        waitText(R.id.fnchat_homepage_info_tv_nickname, "Bob");
        assertEquals("1", text(R.id.fnchat_homepage_info_tv_fans_num));
        assertEquals(View.VISIBLE, view(R.id.fnchat_homepage_info_right).getVisibility());
        assertEquals(View.GONE, view(R.id.fnchat_homepage_info_iv_edit).getVisibility());

        click(R.id.fnchat_homepage_info_btn_follow);
        waitText(R.id.fnchat_homepage_info_tv_fans_num, "2");
        assertTrue(view(R.id.fnchat_homepage_info_btn_follow).isSelected());
        click(R.id.fnchat_homepage_info_btn_follow);
        waitText(R.id.fnchat_homepage_info_tv_fans_num, "1");
        assertFalse(view(R.id.fnchat_homepage_info_btn_follow).isSelected());

        click(R.id.fnchat_homepage_info_layout_up);
        waitText(R.id.fnchat_homepage_info_tv_up_num, "1");
        click(R.id.fnchat_homepage_info_btn_black);
        ChatTestHelper.waitFor(() -> view(R.id.fnchat_homepage_info_btn_black).isSelected());
        assertTrue(http(me, "/service/user/black_list?page=1").contains("\"ub\""));
    }

    @Test
    public void ownInfoIsEditedWithTheAreaPickerAndSaved() throws Exception {
        http(me, "/service/user/modify_info?data=" + URLEncoder.encode("{\"addr\":\"广东 深圳\"}", "UTF-8"));
        FNChatSocial.getInstance().showHomePage(activity, me);
        waitText(R.id.fnchat_homepage_info_tv_address, "广东 深圳");
        assertEquals(View.GONE, view(R.id.fnchat_homepage_info_right).getVisibility());

        click(R.id.fnchat_homepage_info_iv_edit);
        Spinner province = view(R.id.fnchat_social_update_info_sp_province);
        Spinner city = view(R.id.fnchat_social_update_info_sp_city);
        ChatTestHelper.waitFor(() -> "深圳".equals(city.getSelectedItem()));
        assertEquals("广东", province.getSelectedItem());
        province.setSelection(AddressPicker.getProvince().indexOf("浙江"));
        ChatTestHelper.waitFor(() -> AddressPicker.getCity("浙江").get(0).equals(city.getAdapter().getItem(0)));
        city.setSelection(AddressPicker.getCity("浙江").indexOf("杭州"));
        ((EditText) view(R.id.fnchat_social_update_info_edt_new_nick)).setText("Anna");
        click(R.id.fnchat_social_update_info_iv_sex_girl);
        click(R.id.fnchat_social_update_info_btn_ok);

        waitText(R.id.fnchat_homepage_info_tv_nickname, "Anna");
        assertEquals("浙江 杭州", text(R.id.fnchat_homepage_info_tv_address));
        String saved = http(me, "/service/user/home_page?friend_uid=" + me);
        assertTrue(saved, saved.contains("\"Anna\"") && saved.contains("浙江 杭州"));

        // OK tapped before the area lists have loaded keeps the address
        view(R.id.fnchat_homepage_info_iv_edit).performClick();
        ((EditText) view(R.id.fnchat_social_update_info_edt_new_nick)).setText("Anne");
        click(R.id.fnchat_social_update_info_btn_ok);
        waitText(R.id.fnchat_homepage_info_tv_nickname, "Anne");
        assertEquals("浙江 杭州", text(R.id.fnchat_homepage_info_tv_address));
    }

    /** Answers the picture request the page made last with a picture file, as MainActivity hands results on. */
    private String pickPicture(String fileName) throws Exception {
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        File file = new File(activity.getCacheDir(), fileName);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        FNChatSocial.getInstance().onActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file.getName();
    }

    @Test
    public void avatarIsChangedWithAPickedPicture() throws Exception {
        FNChatSocial.getInstance().showHomePage(activity, me);
        waitText(R.id.fnchat_homepage_info_tv_nickname, "Ann");
        click(R.id.fnchat_homepage_info_iv_head);
        pickPicture("head.png");
        ChatTestHelper.waitFor(() -> FNChat.getUserInfo().avatar.startsWith("http://127.0.0.1"));
        assertTrue(http(me, "/service/user/home_page?friend_uid=" + me).contains(FNChat.getUserInfo().avatar));
    }

    /** On a landscape screen wider than a dialog's preferred width, as the game's; each layout pass counted. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-mdpi")
    public void ownPhotosAreUploadedListedLikedShownLargeAndDeleted() throws Exception {
        FNChatSocial.getInstance().showHomePage(activity, me);
        int[] layouts = {0};
        view(R.id.fnchat_homepage_container).getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (++layouts[0] > 500) {
                throw new AssertionError("the page is laid out again and again");
            }
        });
        click(R.id.fnchat_homepage_btn_photo);
        ChatTestHelper.waitFor(() -> view(R.id.fnchat_homepage_photo_tv_no_photo).getVisibility() == View.VISIBLE);
        ListView list = view(R.id.fnchat_homepage_photo_list);
        click(list.getChildAt(0).findViewById(R.id.fnchat_homepage_photo_iv_add));
        pickPicture("photo.png");
        waitText(R.id.fnchat_homepage_photo_tv_index, "1/1");
        assertEquals("我的照片", text(R.id.fnchat_homepage_photo_tv_title));

        click(R.id.fnchat_homepage_photo_iv_up);
        waitText(R.id.fnchat_homepage_photo_tv_up_num, "1");
        assertTrue(http(me, "/service/user/img_list?to_uid=" + me).contains("\"is_up\":true"));

        click(R.id.fnchat_homepage_photo_iv_photo);
        assertTrue(view(R.id.fnchat_social_dialog_pv_photo) instanceof PhotoView);
        ShadowDialog.getLatestDialog().onBackPressed();
        assertNull(view(R.id.fnchat_social_dialog_pv_photo));

        click(R.id.fnchat_homepage_photo_btn_delete);
        assertEquals("确定删除照片？", text(R.id.fnchat_socail_alert_dialog_tv));
        click(R.id.fnchat_socail_alert_dialog_btn_positive);
        ChatTestHelper.waitFor(() -> view(R.id.fnchat_homepage_photo_tv_no_photo).getVisibility() == View.VISIBLE);
        assertTrue(http(me, "/service/user/img_list?to_uid=" + me).contains("\"data\":[]"));
    }

    @Test
    public void messageTabShowsTheMessageBoard() {
        FNChatSocial.getInstance().showHomePage(activity, "ud");
        click(R.id.fnchat_homepage_btn_message);
        assertTrue(view(R.id.fnchat_homepage_btn_message).isSelected());
        assertFalse(view(R.id.fnchat_homepage_btn_info).isSelected());
        FrameLayout container = view(R.id.fnchat_homepage_container);
        assertEquals(1, container.getChildCount());
        assertNull(view(R.id.fnchat_homepage_info_tv_nickname));
    }

    @Test
    public void homePageShownFromAnotherActivityIsShownInIt() {
        FNChatSocial.getInstance().showHomePage(activity, "ue");
        activity.finish();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        FNChatSocial.getInstance().showHomePage(next, "ue");
        assertSame(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertSame(next, view(R.id.fnchat_homepage_container).getContext());
    }
}

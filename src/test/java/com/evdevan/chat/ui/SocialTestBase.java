/*
 * Gives every social page test a fresh server, SDK and logged-in user per method, and tears the
 * relation page and both down after it. Helpers make users and HTTP calls, find views by id in the
 * topmost shown dialog and rows by their text, click and then run what the click posted, and pin
 * the device's location.
 */
package com.evdevan.chat.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.provider.ProviderManager;
import com.lanvelor.evdevan.chat.sdk.provider.ValSetter;
import com.lanvelor.evdevan.chat.sdk.provider.location.AddrSplitVal;
import com.lanvelor.evdevan.chat.sdk.provider.location.AddrVal;
import com.lanvelor.evdevan.chat.sdk.provider.location.GeoVal;
import com.lanvelor.evdevan.chat.sdk.provider.location.LocationProvider;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The social pages' tests: the stand-in server, Ann logged in under the test's name as uuid, an
 * activity, and views found in the shown dialogs. FNChatSocial is one per process and keeps the home
 * page of the last uuid shown, so each test shows pages of users of its own.
 */
public abstract class SocialTestBase {
    /**
     * Gives the running method's name, which becomes the logged-in uuid so users of different
     * tests never collide.
     */
    @Rule
    public final TestName name = new TestName();
    protected ChatTestHelper chat;
    protected Activity activity;
    protected String me;

    @Before
    public void setUp() throws Exception {
        chat = new ChatTestHelper();
        chat.init();
        me = name.getMethodName();
        chat.login(me, "Ann");
        // A bare Activity taken through its create-start-resume lifecycle hosts the relation
        // page's dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The relation page is closed as the back key does; the home page's dialog, which
        // FNChatSocial keeps for the process, stays as it is for the next test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only showing dialogs that hold the relation container are backed out; ones already
            // closed are skipped.
            if (dialog.isShowing() && dialog.findViewById(R.id.fnchat_relation_container) != null) {
                dialog.onBackPressed();
            }
        }
        chat.stop();
    }

    /** A user on the server, as its own client would make it. */
    protected void user(String uuid, String nick) throws Exception {
        // The first call signs this uuid in as its own client would, with no uid; modify_info then
        // sets the nick as JSON, URL-encoded so braces and quotes survive the query.
        http(null, "/service/getips?uid=acct-" + uuid + "&roleid=r1&uuid=" + uuid);
        http(uuid, "/service/user/modify_info?data=" + URLEncoder.encode(new JSONObject().put("nick", nick).toString(), "UTF-8"));
    }

    /** An HTTP call to the server as user uid; gives the answer's text. */
    protected String http(String uid, String pathAndQuery) throws Exception {
        // The uid is appended with an ampersand, so pathAndQuery must already hold a query; with a
        // null uid nothing is appended.
        String url = "http://127.0.0.1:" + chat.server.getHttpPort() + pathAndQuery + (uid == null ? "" : "&uid=" + uid);
        try (InputStream in = new URL(url).openStream()) {
            // Escaped slashes in the answer are turned back into plain ones so tests can match
            // paths and URLs in the text.
            return new String(in.readAllBytes(), "UTF-8").replace("\\/", "/");
        }
    }

    /** The view with this id in the topmost shown dialog that has one. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V view(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searching from the last shown dialog returns the topmost match, so an id reused in a
        // dialog below is not picked; a hidden dialog is passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) {
                return (V) view;
            }
        }
        return null;
    }

    protected String text(int id) {
        TextView view = view(id);
        return view == null ? null : view.getText().toString();
    }

    protected void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so the next step sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(int id) {
        click(view(id));
    }

    protected void waitText(int id, String expected) {
        ChatTestHelper.waitFor(() -> expected.equals(text(id)));
    }

    /** The shown row of the list with this id that holds a text view with this text. */
    protected View row(int listId, String text) {
        ListView list = view(listId);
        // Only laid-out children are searched, so a row scrolled out of view reads as missing; a
        // list not found gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The text view with this text in the tree of view, or null. */
    protected static TextView find(View view, String text) {
        // Matches the whole text exactly and searches depth first, returning the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Puts the device at this place, as the game's location provider does. */
    protected static void locate(double longitude, double latitude) {
        // Replaces the location provider; only the geo value is answered, at once, and address
        // requests never call back.
        ProviderManager.setProvider(new LocationProvider() {
            public void onGetGeoVal(ValSetter<GeoVal> setter) {
                GeoVal val = new GeoVal();
                val.longitude = longitude;
                val.latitude = latitude;
                setter.set(val);
            }

            public void onGetAddrVal(ValSetter<AddrVal> setter) {
            }

            public void onGetAddrSplitVal(ValSetter<AddrSplitVal> setter) {
            }
        });
    }
}

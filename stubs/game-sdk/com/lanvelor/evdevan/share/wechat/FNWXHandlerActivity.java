package com.lanvelor.evdevan.share.wechat;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the game maker's SDK's WeChat entry page (not here): WeChat starts the app's
 * wxapi.WXEntryActivity with its answer; without the WeChat SDK there is nothing to read, so it
 * closes at once.
 */
public class FNWXHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

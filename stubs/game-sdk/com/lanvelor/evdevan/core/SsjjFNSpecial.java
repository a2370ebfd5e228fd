package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the game maker's SDK's special functions (not here). "4399AssiSupportFunc" opens
 * the assistant page named by "4399_api_assi_funcs" (here a dialog with the page's name);
 * "4399SenselessAccountSetFunc" is taken note of. Code 0 is success, -1 failure, as in the SDK's
 * other calls.
 */
public class SsjjFNSpecial {
    private static final SsjjFNSpecial instance = new SsjjFNSpecial();
    private static final int[] PAGES = {2003, 3001, 3002, 3004, 3006, 5001};
    private static final String[] PAGE_NAMES = {"客服", "个人中心", "论坛", "官网", "礼包", "圈子"};

    public static SsjjFNSpecial getInstance() {
        return instance;
    }

    public boolean isSurportApi(String api) {
        return "4399AssiSupportFunc".equals(api) || "4399SenselessAccountSetFunc".equals(api);
    }

    public void invoke(Activity activity, String api, SsjjFNParams params, SsjjFNListener listener) {
        int code = -1;
        String msg = "unsupported " + api;
        if ("4399AssiSupportFunc".equals(api)) {
            Object func = params == null ? null : params.getObj("4399_api_assi_funcs");
            for (int i = 0; i < PAGES.length; i++) {
                if (Integer.valueOf(PAGES[i]).equals(func)) {
                    new AlertDialog.Builder(activity).setTitle(PAGE_NAMES[i]).setPositiveButton("关闭", null).show();
                    code = 0;
                    msg = PAGE_NAMES[i];
                }
            }
            if (code == -1) {
                msg = "unsupported page " + func;
            }
        } else if ("4399SenselessAccountSetFunc".equals(api)) {
            System.out.println("game-sdk " + api);
            code = 0;
            msg = api;
        }
        if (listener != null) {
            listener.onCallback(code, msg, new SsjjFNParams());
        }
    }
}

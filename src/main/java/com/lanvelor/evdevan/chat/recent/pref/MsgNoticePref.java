/*
 * Caches a per-user on/off switch for message notices as 1 or 0, with -1 meaning not yet read. The
 * switch is stored under "global_msg_notice" and reads as enabled when nothing is stored.
 */
package com.lanvelor.evdevan.chat.recent.pref;

import android.content.Context;

import com.lanvelor.evdevan.chat.sdk.FNChat;

/**
 * 消息提示设置
 */
public class MsgNoticePref extends AbsPreference {

    private int msgNotice = -1;

    @Override
    protected String getPrefName() {
        return "user_config_" + FNChat.getUserInfo().uuid;
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        msgNotice = -1;
    }

    public void setEnabled(boolean b) {
        msgNotice = b ? 1 : 0;
        putValue("global_msg_notice", msgNotice);
    }

    public boolean isEnabled() {
        if (msgNotice == -1) {
            msgNotice = getValue("global_msg_notice", 1);
        }
        return msgNotice == 1;
    }

}

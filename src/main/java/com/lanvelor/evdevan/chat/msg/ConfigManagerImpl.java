/*
 * Passes the global message notification switch straight to PrefManager, so a read returns
 * whatever was last stored there; nothing is cached here.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.recent.PrefManager;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;

/** The user's settings, kept in PrefManager's preferences. */
public class ConfigManagerImpl implements ConfigManager {

    @Override
    public boolean isOpenGlobalMsgNotify() {
        return PrefManager.getInstance().isGlobalMsgNotice();
    }

    @Override
    public void setOpenGlobalMsgNotify(boolean notify) {
        PrefManager.getInstance().setGlobalMsgNotice(notify);
    }
}

package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.recent.RecentManager2;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;

/** The user's settings, kept in RecentManager2's preferences. */
public class ConfigManagerImpl implements ConfigManager {

    @Override
    public boolean isOpenGlobalMsgNotify() {
        return RecentManager2.getInstance().isGlobalMsgNotice();
    }

    @Override
    public void setOpenGlobalMsgNotify(boolean notify) {
        RecentManager2.getInstance().setGlobalMsgNotice(notify);
    }
}

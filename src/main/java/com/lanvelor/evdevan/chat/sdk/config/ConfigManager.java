/*
 * Reads and sets whether notifications for newly arrived messages are enabled globally.
 */
package com.lanvelor.evdevan.chat.sdk.config;

public interface ConfigManager {
    public boolean isOpenGlobalMsgNotify();

    /**
     * 设置用户是否接受新消息到达时通知
     */
    public void setOpenGlobalMsgNotify(boolean notify);
}

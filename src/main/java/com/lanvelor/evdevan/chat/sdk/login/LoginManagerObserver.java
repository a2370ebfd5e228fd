/*
 * Declares two subscription hooks, one for login state changes and one for connection status
 * changes; each takes an observer plus a subscribe flag and has a constant holding the method's
 * name as a string.
 */
package com.lanvelor.evdevan.chat.sdk.login;

import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;

public interface LoginManagerObserver {

    String funcLoginChange = "observeLoginChange";

    /**
     * 订阅登录变化接口
     * @param loginChangeListener
     * @param subscribe
     */
    void observeLoginChange(FNObserver<LoginChange> loginChangeListener, boolean subscribe);

    String funcConnStatus = "observeConnStatus";

    /**
     * 订阅连接状态变化
     * @param connChangeListener
     * @param subscribe
     */
    void observeConnStatus(FNObserver<ConnChange> connChangeListener, boolean subscribe);
}

/*
 * Declares a single hook to subscribe or unsubscribe an observer of group changes, plus a constant
 * holding that method's name as a string.
 */
package com.lanvelor.evdevan.chat.sdk.group;

import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;

public interface GroupManagerObserver {

    String funcGroupChange = "observeGroupChange";

    /**
     * 群变化回调
     * @param groupChangeListener
     */
    void observeGroupChange(FNObserver<GroupChange> groupChangeListener, boolean subscribe);

}

/*
 * Handles the result of a remove-from-blacklist request started by a row's remove button. On
 * success it toasts, drops the user from the owning tab's list adapter, and publishes a
 * size-change event. That event carries the blacklist tab index and the adapter's new count, and
 * RelationContact's ContactEventListener turns it into the tab label. On failure it only toasts
 * the error code and message.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import com.evdevan.chat.ui.common.eventbus.Event;
import com.evdevan.chat.ui.common.eventbus.EventCenter;
import com.evdevan.chat.ui.common.eventbus.EventSource;
import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class BlacklistRemoveCallback extends FNCallbackSimple<Void> {
    final BlacklistRemoveClickListener parent;
    private final UserInfo info;

    BlacklistRemoveCallback(BlacklistRemoveClickListener parent, UserInfo m) {
        this.parent = parent;
        this.info = m;
    }

    public void onBlacklistRemoveSucceeded(Void aVoid) {
        FNLog.toast(parent.view.getContext(), "从黑名单移除 " + info.nick + " 成功");
        if (info != null) {
            parent.view.getXListViewAdapter().remove(info);
        }
        // The count is read after the removal, so a list of 5 rows announces 4; objs[0] is the tab
        // index and objs[1] the count, the order ContactEventListener reads.
        EventCenter.getInstance().notifyEvent(new Event(EventSource.CONTACT_EVENTSOURCE,
                EventSource.CONTACT_SIZE_CHANGE, RelationContact.TAB_BLACKS,
                parent.view.getXListViewAdapter().getCount()));
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        FNLog.toast(parent.view.getContext(), "请求失败, code: " + errCode + ", msg: " + errMsg);
    }

    @Override
    public void onSucc(Void aVoid) {
        onBlacklistRemoveSucceeded(aVoid);
    }
}

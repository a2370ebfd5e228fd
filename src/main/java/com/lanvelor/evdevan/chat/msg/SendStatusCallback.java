/*
 * A per-message callback built with the manager, the message and the caller's holder; it writes
 * the outcome into the message before anyone hears of it.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;

/**
 * The server's answer to a sent message: the message takes the status (SUCC or FAIL) and is handed
 * on as sent again, so it is stored and shown with it; then the sender's holder gets the answer.
 */
class SendStatusCallback extends ResultCallback<MsgStatus> {
    private final MsgManagerImpl manager;
    private final Msg msg;
    private final ResultCallback holder;

    SendStatusCallback(MsgManagerImpl manager, Msg msg, ResultCallback holder) {
        this.manager = manager;
        this.msg = msg;
        this.holder = holder;
    }

    @Override
    public void onResult(int code, String text, Object status) {
        // Anything but SUCC, null included, is stored as FAIL; the holder still gets the raw
        // status.
        msg.status = status == MsgStatus.SUCC ? MsgStatus.SUCC : MsgStatus.FAIL;
        // Runs before the holder is told, so the message is stored with its status first.
        manager.notifySent(msg);
        holder.onResult(code, text, status);
    }
}

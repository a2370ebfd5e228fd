package com.lanvelor.evdevan.core.share;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public interface FNShareDialogListener {
    void onClickShareTo(String shareTo, FNShareItem shareItem);

    void onCancel(FNShareItem shareItem);

    void onShowSucc(FNShareItem shareItem);

    void onShowFail(FNShareItem shareItem, String msg);
}

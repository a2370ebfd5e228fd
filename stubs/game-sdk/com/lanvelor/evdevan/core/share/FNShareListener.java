package com.lanvelor.evdevan.core.share;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public interface FNShareListener {
    void onSucceed(FNShareItem shareItem);

    void onFail(FNShareItem shareItem, String reason);

    void onCancel(FNShareItem shareItem);
}

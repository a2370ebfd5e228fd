package com.lanvelor.evdevan.core.listener;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public interface SsjjFNUpdateListener {
    void onNotSDCard();

    void onNotNewVersion();

    void onNormalUpdateLoading();

    void onNetWorkError();

    void onForceUpdateLoading();

    void onException(String exception);

    void onCheckVersionFailure();

    void onCancelNormalUpdate();

    void onCancelForceUpdate();
}

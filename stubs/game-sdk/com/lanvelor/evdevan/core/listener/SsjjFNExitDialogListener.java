package com.lanvelor.evdevan.core.listener;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public interface SsjjFNExitDialogListener {
    void onExit();

    void onCancel();
}

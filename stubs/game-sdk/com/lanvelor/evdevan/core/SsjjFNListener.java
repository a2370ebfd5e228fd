package com.lanvelor.evdevan.core;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public interface SsjjFNListener {
    void onCallback(int code, String msg, SsjjFNParams data);
}

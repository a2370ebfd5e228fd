package com.lanvelor.evdevan.chat.lib.ui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

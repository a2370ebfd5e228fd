package com.lanvelor.evdevan.core.entity;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public class SsjjFNTag {
    public static final String FUNC_switchUser = "switchUser";
    public static final String FUNC_showFloatBar = "showFloatBar";
    public static final String FUNC_hideFloatBar = "hideFloatBar";
    public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
}

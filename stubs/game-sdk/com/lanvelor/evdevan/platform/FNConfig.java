package com.lanvelor.evdevan.platform;

/* Stand-in for the game maker's SDK configuration (not here): this build's platform id and tag. */
public class FNConfig {
    public static String fn_platformId = "1";
    public static String fn_platformTag = "fnsdk";
}

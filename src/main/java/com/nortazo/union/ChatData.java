package com.nortazo.union;

class ChatData {
    static public final String updateRelation = "updateRelation";
    static public final String updateUser = "updateUser";
    static public final String chatTo = "chatTo";
    static public final String show = "show";
    static public final String hide = "hide";
    static public final String hideKeepCache = "hideKeepCache";
    static public final String onShowRed = "onShowRed";
    static public final String showRed = "showRed";

}

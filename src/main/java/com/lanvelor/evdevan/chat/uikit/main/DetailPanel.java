package com.lanvelor.evdevan.chat.uikit.main;

/**
 * isShown reports visibility; dismiss and clearContent are left to implementors. onMenuClick and
 * onTitleClick are the title bar's add-friend and back buttons.
 */
public interface DetailPanel {
    void dismiss();

    void clearContent();

    boolean isShown();

    void onMenuClick();

    void onTitleClick();
}

package com.lanvelor.evdevan.chat.uikit.main;

/**
 * isShown reports visibility; dismiss and clearContent are left to implementors.
 */
public interface DetailPanel {
    void dismiss();

    void clearContent();

    boolean isShown();
}

/*
 * Callback for one "+" menu entry. FNChatInputMenu passes the type given to registerMenuItem and
 * the clicked view.
 */
package com.lanvelor.evdevan.chat.ui.widget.chat.sendbar;

import android.view.View;

/**
 * Click on an item of the send bar's "+" menu; itemType is the type it was registered with.
 */
public interface ChatInputMenuItemListener {
    void onItemClick(int itemType, View v);
}

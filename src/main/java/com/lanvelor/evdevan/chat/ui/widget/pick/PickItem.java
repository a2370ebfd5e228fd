/*
 * Mutable row state. The row's check box writes checked, and OK skips disabled items even when
 * checked.
 */
package com.lanvelor.evdevan.chat.ui.widget.pick;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

/**
 * One row of the user picker: the user, whether it is ticked, and whether it can be ticked at all.
 */
public class PickItem {
    public MinUser user;
    public boolean checked;
    public boolean disabled;
}

/*
 * Receives contact size-change events and forwards them to RelationContact so a tab label shows
 * the new count.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import com.evdevan.chat.ui.common.eventbus.Event;
import com.evdevan.chat.ui.common.eventbus.EventListener;

class ContactEventListener implements EventListener {
    final RelationContact contact;

    ContactEventListener(RelationContact contact) {
        this.contact = contact;
    }

    @Override
    public void onUpdate(Event event) {
        // Expects objs[0] to be the tab index and objs[1] the count, both boxed ints, as
        // BlacklistRemoveCallback posts them.
        int tabIndex = (int) event.objs[0];
        int listSize = (int) event.objs[1];
        contact.updateTabListSize(tabIndex, listSize);
    }
}

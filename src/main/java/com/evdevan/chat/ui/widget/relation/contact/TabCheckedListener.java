/*
 * Bridges the radio group to RelationContact: findIndexById turns a checked button id into a tab
 * index, and onTabChanged shows it; ids not in the table map to the fans tab.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final RelationContact contact;

    TabCheckedListener(RelationContact contact) {
        this.contact = contact;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int tabIndex = contact.findIndexById(checkedId);
        contact.onTabChanged(tabIndex);
    }
}

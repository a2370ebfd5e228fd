/*
 * Holds the EventCenter singleton, created when this class first initializes.
 */
package com.evdevan.chat.ui.common.eventbus;

class EventCenterHolder {
    static EventCenter instance = new EventCenter();
}

/*
 * Shared source key and event code used to register and post contact events.
 */
package com.evdevan.chat.ui.common.eventbus;

public class EventSource {

    public static final String CONTACT_EVENTSOURCE = "eventsource_contact";

    public static final int CONTACT_SIZE_CHANGE = 1;// 联系人增加或者减少
}

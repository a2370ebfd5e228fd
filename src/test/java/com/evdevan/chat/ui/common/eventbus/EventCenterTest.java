/*
 * Checks that EventCenter routes an event only to listeners registered under both its source and
 * its code. A listener added twice gets one delivery, events differing in code or source reach
 * nobody, and after removal the same event is no longer delivered; the listener is removed at the
 * end because the center is one per process.
 */
package com.evdevan.chat.ui.common.eventbus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {

    @Test
    public void listenerGetsOnlyEventsOfItsSourceAndCode() {
        List<Event> got = new ArrayList<>();
        EventListener listener = got::add;
        EventCenter center = EventCenter.getInstance();
        center.addObserver(listener, EventSource.CONTACT_EVENTSOURCE, EventSource.CONTACT_SIZE_CHANGE);
        center.addObserver(listener, EventSource.CONTACT_EVENTSOURCE, EventSource.CONTACT_SIZE_CHANGE);

        Event event = new Event(EventSource.CONTACT_EVENTSOURCE, EventSource.CONTACT_SIZE_CHANGE, "uuid");
        center.notifyEvent(event);
        center.notifyEvent(new Event(EventSource.CONTACT_EVENTSOURCE, 99, "other"));
        center.notifyEvent(new Event("other_source", EventSource.CONTACT_SIZE_CHANGE, "other"));
        assertEquals(1, got.size());
        // The event's extra arguments reach the listener through objs, in the order given.
        assertEquals("uuid", got.get(0).objs[0]);

        center.removeObserver(listener, EventSource.CONTACT_EVENTSOURCE, EventSource.CONTACT_SIZE_CHANGE);
        center.notifyEvent(event);
        assertEquals(1, got.size());
    }
}

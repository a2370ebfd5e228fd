/*
 * Hookup for observing channel changes; funcChannelChange holds the name of the method that takes
 * the observer and a boolean flag.
 */
package com.lanvelor.evdevan.chat.sdk.channel;

import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;

public interface ChannelManagerObserver {
    String funcChannelChange = "observeChannelChange";

    void observeChannelChange(FNObserver<ChannelChange> observer, boolean flag);
}

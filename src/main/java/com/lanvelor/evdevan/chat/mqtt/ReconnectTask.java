/*
 * Runnable that reconnects the shared MqttConnection with its last config; it does nothing if
 * connect was never called.
 */
package com.lanvelor.evdevan.chat.mqtt;

import android.content.Context;

class ReconnectTask implements Runnable {

    private final Context context;

    ReconnectTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        MqttConnection.getInstance().reconnect(context);
    }
}

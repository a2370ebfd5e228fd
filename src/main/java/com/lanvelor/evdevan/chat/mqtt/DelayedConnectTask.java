/*
 * Runnable that MqttTasks.connect schedules 100 ms after a DisconnectTask; when run it connects
 * the shared MqttConnection with the captured context and config.
 */
package com.lanvelor.evdevan.chat.mqtt;

import android.content.Context;

class DelayedConnectTask implements Runnable {

    private final Context context;

    private final ConnConfig config;

    DelayedConnectTask(Context context, ConnConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void run() {
        MqttConnection.getInstance().connect(context, config);
    }
}

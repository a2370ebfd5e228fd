/*
 * Runnable that, when TaskExecutor runs it, makes the shared MqttConnection open a new connection
 * with the captured context and config.
 */
package com.lanvelor.evdevan.chat.mqtt;

import android.content.Context;

class ConnectTask implements Runnable {

    private final Context context;

    private final ConnConfig config;

    ConnectTask(Context context, ConnConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void run() {
        MqttConnection.getInstance().connect(context, config);
    }
}

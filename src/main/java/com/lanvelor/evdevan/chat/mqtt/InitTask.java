/*
 * Runnable that resets the shared MqttConnection: it stores the context, forgets subscribed topics
 * and drops any client.
 */
package com.lanvelor.evdevan.chat.mqtt;

import android.content.Context;

class InitTask implements Runnable {

    private final Context context;

    InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        MqttConnection.getInstance().reset(context);
    }
}

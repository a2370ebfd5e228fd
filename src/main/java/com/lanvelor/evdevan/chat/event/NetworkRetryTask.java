/*
 * Timer task that polls for a network connection every 3 seconds, up to 1000 checks, and triggers
 * one MQTT reconnect when a network appears.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.mqtt.MqttTasks;
import com.lanvelor.evdevan.chat.sdk.util.NetUtil;

import java.util.TimerTask;

class NetworkRetryTask extends TimerTask {
    final ConnectionManager client;

    NetworkRetryTask(ConnectionManager aClient) {
        this.client = aClient;
    }

    @Override
    public void run() {
        // retry as long as 3000 seconds or has net
        for (int i=0; i<1000; i++) {
            if (ChatSession.isReleased()) {
                break; // internal flag
            }

            // On the first check that finds a network, reconnectCount rises and the loop ends; if
            // the network returns after 10 seconds, the checks at 0, 3, 6 and 9 fail and the one
            // at 12 reconnects.
            if (NetUtil.hasNet(client.context)) {
                client.reconnectCount ++;
                MqttTasks.reconnect(client.context);
                break;
            }

            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}

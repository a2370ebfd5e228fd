/*
 * Runnable that closes the shared MqttConnection's client when TaskExecutor runs it.
 */
package com.lanvelor.evdevan.chat.mqtt;

class DisconnectTask implements Runnable {

    @Override
    public void run() {
        MqttConnection.getInstance().disconnect();
    }
}

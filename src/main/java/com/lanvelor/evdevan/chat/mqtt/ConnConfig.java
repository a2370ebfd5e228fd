/*
 * Carries the host, port, user and client id that MqttConnection.connect reads.
 */
package com.lanvelor.evdevan.chat.mqtt;

import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class ConnConfig extends FNEntity {
    public String host;
    public String port;
    public String user;

    public String clientId;
}

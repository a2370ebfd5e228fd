/*
 * Keeps one process-wide MQTT connection and drives its life cycle. connect builds a fresh
 * MqttAndroidClient for each attempt, wired to ConnectCallback for the connect result and to
 * MqttCallbackImpl for messages and connection loss. disconnect tears the client down and sets the
 * field to null, which the callbacks check. subscribed tracks topics subscribed on the current
 * client and is cleared for each new client or reset, and reconnect replays the last config.
 */
package com.lanvelor.evdevan.chat.mqtt;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.dispatch.ChatGateway;
import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

import java.util.Set;
import java.util.TreeSet;

/**
 * 连接mqtt
 */
final class MqttConnection {

    Context context = null;

    MqttAndroidClient client = null;

    private static MqttConnection instance = new MqttConnection();

    private ConnConfig config = null;

    private MqttConnection() {
    }

    protected static MqttConnection getInstance() {
        return instance;
    }

    private IMqttActionListener connectListener = new ConnectCallback(this);

    private MqttCallback callback = new MqttCallbackImpl(this);

    /**
     * 分发收到的消息
     *
     * @param inTopic inTopic
     * @param body 消息内容
     */
    final void deliverMessage(String inTopic, byte[] body) {
        ChatGateway.onReceive(inTopic, body);
    }

    /**
     * subscribe skips any topic already in this set; TreeSet keeps each topic once.
     */
    private Set<String> subscribed = new TreeSet<String>();

    public void reset(Context context) {
        this.context = context;
        subscribed.clear();
        disconnect();
    }

    /**
     * 创建连接
     */
    public void connect(Context context, ConnConfig config) {
        this.config = config;

        Logger.log("conn() " + Thread.currentThread().getName());

        this.context = context;

        String serverURI;
        if (isBlank(config.host) && isBlank(config.port)) {
            serverURI = "tcp://10.0.3.114:1883";
        } else {
            serverURI = "tcp://" + config.host + ":" + config.port;
        }
        String clientId = config.clientId;

        // The previous client is unregistered and closed before the field is overwritten, so it
        // does not keep its resources registered.
        disconnect();

        subscribed.clear();

        client = new MqttAndroidClient(this.context, serverURI, clientId);
        MqttConnectOptions options = new MqttConnectOptions();
        // A persistent session keeps the broker's subscriptions and queued QoS 1 messages for this
        // client id across connections.
        options.setCleanSession(false);
        options.setUserName("YOUR_MQTT_USER");// 连接账号
        options.setPassword("YOUR_MQTT_PASSWORD".toCharArray());

        client.setCallback(callback);

        try {
            Logger.log("mqtt start conn " + client.getServerURI() + " ...");

            // Asynchronous: the result arrives later in connectListener, so returning from connect
            // does not mean the client is connected.
            client.connect(options, null, connectListener);

        } catch (MqttException e) {
            e.printStackTrace();
            // A synchronous failure goes to the same listener with a null token, so a FAIL event
            // is dispatched either way.
            connectListener.onFailure(null, e);
        }
    }

    private static final int qos = 1;

    protected void publish(String topic, byte[] msg) {
        Logger.log("publish: " + new String(msg));
        MqttMessage mqttMessage = new MqttMessage(msg);
        mqttMessage.setQos(qos);

        boolean succ = true;
        try {
            client.publish(topic, mqttMessage);

        } catch (MqttPersistenceException e) {
            e.printStackTrace();
            succ = false;
        } catch (Exception e) {
            e.printStackTrace();
            succ = false;
        }

        Logger.log("to: " + topic + " -> " + (succ ? "succ" : "fail"));
    }

    public boolean subscribe(String topic) {
        boolean subSucc = true;

        // Returns false without contacting the broker when there is no client or the topic is
        // already in the set, so a repeated call logs cancel.
        if (client != null && !subscribed.contains(topic)) {
            String log;
            try {
                client.subscribe(topic, qos);
                subscribed.add(topic);

                log = "subscribe: " + topic + " -> succ";

            } catch (MqttSecurityException e) {
                e.printStackTrace();
                subSucc = false;
                log = "subscribe: " + topic + " -> fail";
            } catch (MqttException e) {
                e.printStackTrace();
                subSucc = false;
                log = "subscribe: " + topic + " -> fail";
            }

            Logger.log(log);
        } else {
            subSucc = false;
        }

        if (!subSucc) {
            Logger.log("subscribe " + topic + " cancel");
        }

        return subSucc;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        Logger.log("disconn()");

        if (client != null) {
            try {
                client.unregisterResources();
                if (client.isConnected()) {
                    client.disconnect();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The field is nulled even if unregistering or disconnecting threw, so the next
            // connect starts from a new client.
            client = null;
        }
    }

    public void reconnect(Context context) {
        Logger.log("reconn()");

        if (config != null) {
            connect(context, config);
        }
    }

    boolean isBlank(String s) {
        boolean blank = false;
        // Treats the literal text null, in any case, as blank, along with null and whitespace-only
        // strings.
        if (s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s)) {
            blank = true;
        }
        return blank;
    }
}

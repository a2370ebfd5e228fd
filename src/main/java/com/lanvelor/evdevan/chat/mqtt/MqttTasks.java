/*
 * Public entry point for the MQTT layer. connect, disconnect, initialize and reconnect are wrapped
 * in tasks handed to TaskExecutor, while subscribe and publish call the shared MqttConnection
 * directly on the caller's thread.
 */
package com.lanvelor.evdevan.chat.mqtt;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.task.TaskExecutor;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnStatus;

public class MqttTasks  {

    public static void disconnect() {
        TaskExecutor.execute(new DisconnectTask());
    }

    public static void initialize(Context context) {
        TaskExecutor.execute(new InitTask(context));
    }

    public static void connect(Context context, ConnConfig config) {
        ConnStatus status = ChatSession.getConnStatus();
        // Any status other than UNDEFINE means a connection was attempted before, so a disconnect
        // is queued first and the connect follows 100 ms later.
        if (status != ConnStatus.UNDEFINE) {// 已有连接状态：先断开，延迟100ms再连接

            TaskExecutor.execute(new DisconnectTask());
            TaskExecutor.executeDelayed(new DelayedConnectTask(context, config), 100);
        } else {
            TaskExecutor.execute(new ConnectTask(context, config));
        }
    }

    public static void subscribe(String topic) {
        MqttConnection.getInstance().subscribe(topic);
    }

    public static void publish(String topic, byte[] msg) {
        MqttConnection.getInstance().publish(topic, msg);
    }

    /**
     * 重新连接
     */
    public static void reconnect(Context context) {
        TaskExecutor.execute(new ReconnectTask(context));
    }
}

/*
 * Turns the asynchronous connect result into a ConnChange event dispatched through
 * EventDispatcher: SUCC after registering the client's resources, FAIL with the error text.
 */
package com.lanvelor.evdevan.chat.mqtt;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnStatus;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ConnectCallback implements IMqttActionListener {

    final MqttConnection outer;

    ConnectCallback(MqttConnection outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(IMqttToken iToken) {
        Logger.log(" === conn onSuccess === ");

        String msg = "连接成功";

        // disconnect sets client to null, so a success that arrives afterwards is only logged and
        // dispatches nothing.
        if (outer.client == null) {
            Logger.log(" client == null ");
            return;
        }

        outer.client.registerResources(outer.context);

        ConnChange change = new ConnChange();
        change.msg = msg;
        change.status = ConnStatus.SUCC;

        EventDispatcher.dispatch(change);
    }

    @Override
    public void onFailure(IMqttToken iToken, Throwable throwable) {
        // MqttConnection.connect also calls this directly with a null token when client.connect
        // throws; a null throwable leaves just the prefix.
        String msg = "连接失败: " + (throwable == null ? "" : throwable.getMessage());

        Logger.log(" === conn onFailure === ");
        Logger.log(msg);

        ConnChange change = new ConnChange();
        change.msg = msg;
        change.status = ConnStatus.FAIL;

        EventDispatcher.dispatch(change);
    }
}

/*
 * Receives the MQTT client's events once connect has set it as the client callback. Arriving
 * messages are passed by topic and payload to MqttConnection.deliverMessage. A lost connection is
 * shown as a toast and dispatched as a ConnChange with status BREAK.
 */
package com.lanvelor.evdevan.chat.mqtt;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnStatus;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MqttCallbackImpl implements MqttCallback {

    final MqttConnection outer;

    MqttCallbackImpl(MqttConnection outer) {
        this.outer = outer;
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        Logger.log(" == deliveryComplete == ");

        try {
            if (iMqttDeliveryToken.getTopics() != null && iMqttDeliveryToken.getTopics().length > 0) {
                String topic = iMqttDeliveryToken.getTopics()[0];
            }
            iMqttDeliveryToken.getMessage().getPayload();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void messageArrived(String s, MqttMessage mqttMessage) {
        Logger.log(" == messageArrived == ");
        Logger.log("" + mqttMessage);

        // A null message is dropped without reaching the gateway; s is the topic the message
        // arrived on.
        if (mqttMessage != null) {
            outer.deliverMessage(s, mqttMessage.getPayload());
        }
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Logger.log(" == connectionLost == ");

        // Without a throwable the event carries the fixed disconnect text; otherwise it carries
        // the throwable's own message.
        String msg = throwable == null ? "连接已断开" : throwable.getMessage();

        // Uses the context stored by the last connect or reset.
        Logger.toast(outer.context, "连接已断开...");

        ConnChange change = new ConnChange();
        change.msg = msg;
        change.status = ConnStatus.BREAK;

        EventDispatcher.dispatch(change);
    }
}

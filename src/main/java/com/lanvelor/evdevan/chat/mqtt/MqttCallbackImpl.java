package com.lanvelor.evdevan.chat.mqtt;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnStatus;
import com.lanvelor.evdevan.paho.client.mqttv3.IMqttDeliveryToken;
import com.lanvelor.evdevan.paho.client.mqttv3.MqttCallback;
import com.lanvelor.evdevan.paho.client.mqttv3.MqttException;
import com.lanvelor.evdevan.paho.client.mqttv3.MqttMessage;

class MqttCallbackImpl implements MqttCallback {

    final MqttConnection outer;

    MqttCallbackImpl(MqttConnection outer) {
        this.outer = outer;
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        Logger.log((Object) " == deliveryComplete == ");

        try {
            if (iMqttDeliveryToken.d() != null && iMqttDeliveryToken.d().length > 0) {
                String topic = iMqttDeliveryToken.d()[0];
            }
            iMqttDeliveryToken.a().a();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void messageArrived(String s, MqttMessage mqttMessage) {
        Logger.log((Object) " == messageArrived == ");
        Logger.log((Object) ("" + mqttMessage));

        if (mqttMessage != null) {
            outer.deliverMessage(s, mqttMessage.a());
        }
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Logger.log((Object) " == connectionLost == ");

        String msg = throwable == null ? "连接已断开" : throwable.getMessage();

        Logger.toast(outer.context, "连接已断开...");

        ConnChange change = new ConnChange();
        change.msg = msg;
        change.status = ConnStatus.BREAK;

        EventDispatcher.dispatch(change);
    }
}

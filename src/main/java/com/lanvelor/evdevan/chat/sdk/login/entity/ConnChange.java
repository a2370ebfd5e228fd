/*
 * Connection event pairing a ConnStatus with an integer error code and a message.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class ConnChange extends FNEntity{
    /*
     连接状态
      */
    public ConnStatus status;
    /*
     错误码
      */
    public int state;
    /*
     信息
     */
    public String msg;

}

/*
 * Change event holding a list of messages and an int state; the STATE_ constants give codes 1 to 3
 * for send, receive and delete.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity;

import com.lanvelor.evdevan.chat.sdk.FNEntity;

import java.util.List;

public class MsgChange extends FNEntity {
	public static int STATE_SEND = 1;
	public static int STATE_RECEIVE = 2;
	public static int STATE_DELETE = 3;

	public List<Msg> msgs;
	public int state;
}

/*
 * One member entry of a create-channel response; CreateChannelHandler copies uid and name into a
 * MinUser.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class ChannelMember extends FNEntity{
	@JsonField(name="uid")			public String uid;
	@JsonField(name="name")		public String name;
}

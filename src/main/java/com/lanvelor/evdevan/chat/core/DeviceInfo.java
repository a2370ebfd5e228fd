/*
 * Device description serialized as JSON under the short key on each field. os and client are fixed
 * to android, ChatSession.init fills device, did and packageName, and the rest start empty.
 */
package com.lanvelor.evdevan.chat.core;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class DeviceInfo extends FNEntity {
	@JsonField(name = "os")
	public String os = "android";

	@JsonField(name = "device")
	public String device = "";

	@JsonField(name = "client")
	public String client = "android";

	@JsonField(name = "did")
	public String did = "";

	@JsonField(name = "mac")
	public String mac = "";

	@JsonField(name = "nm")
	public String name = "";

	@JsonField(name = "mno")
	public String mobileOperator = "";

	@JsonField(name = "pkg")
	public String packageName = "";
}

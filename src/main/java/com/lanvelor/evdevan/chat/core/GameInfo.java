/*
 * Game identity serialized under the key on each field. ChatSession.init sets gameId and
 * platformId from the options and copies platformId into platformIdRaw; the other fields start
 * empty.
 */
package com.lanvelor.evdevan.chat.core;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class GameInfo extends FNEntity {
	@JsonField(name = "fngid")
	public String gameId = "";

	@JsonField(name = "fnpid")
	public String platformId = "";
	
	@JsonField(name = "fnpidraw")
	public String platformIdRaw = "";

	@JsonField(name = "serverid")
	public String serverId = "";

	@JsonField(name = "channel")
	public String channel = "";

	@JsonField(name = "channelsy")
	public String channelSy = "";

}

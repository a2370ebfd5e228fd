/*
 * Request body pairing a list of uids with the sender's uid; fromUid starts empty and uids starts
 * null.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

import java.util.List;

public class UidListRequest extends RequestEntity {
	@JsonField(name = "uids")
	public List<String> uids;
	@JsonField(name = "fromuid")
	public String fromUid = "";
}

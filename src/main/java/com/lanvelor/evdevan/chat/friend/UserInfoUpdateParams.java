/*
 * Carries the whole profile as one JSON string under the key data.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class UserInfoUpdateParams extends BaseRequest{

	@JsonField(name = "data")
	public String infoJson;
	
}

/*
 * Body for the image-list request; to_uid stays empty until getImages sets it.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class UserImageListParams extends BaseRequest{
	@JsonField(name = "to_uid")
	public String toUid = "";// 用户id
}

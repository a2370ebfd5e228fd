/*
 * Request body holding only an image id, serialized under the JSON key img_id.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class ImageIdParams extends BaseRequest{
	@JsonField(name = "img_id")
	public String imgId;// String	图像id
}

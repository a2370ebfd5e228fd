/*
 * Body for the image up request: the image id plus the isUp flag, keyed is_up.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class ImageUploadParams extends BaseRequest{
	@JsonField(name = "img_id")
	public String imgId;// String 图像id
	@JsonField(name = "is_up")
	public boolean isUp;
}

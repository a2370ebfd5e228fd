/*
 * Report request body: the image id under img_id and the reason text under desc.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class ImageReportParams extends BaseRequest{
	@JsonField(name = "img_id")
	public String imgId;// String 图像id
	@JsonField(name = "desc")
	public String desc;// String 举报原因
}

/*
 * Image-list reply model mapping the JSON data array onto a list of PhotoInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

import java.util.List;

public class UserImageListResponse extends BaseResponse{
	@JsonField(name = "data")
	public List<PhotoInfo> photos;
	
	public UserImageListResponse(String jsonStr) {
		super(jsonStr);
	}
}

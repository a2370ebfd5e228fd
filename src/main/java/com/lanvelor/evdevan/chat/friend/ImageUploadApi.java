/*
 * Sends an image id with an is_up flag to the image up path; ImageUploadCallback reports only the
 * base response fields back.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class ImageUploadApi extends ApiBase{
	public void uploadImage(String imgId, boolean isUp, FNCallback<BaseResponse> callback){
		ImageUploadCallback c = new ImageUploadCallback(this, callback);
		ImageUploadParams params = createRequest(ImageUploadParams.class);
		params.imgId = imgId;
		params.isUp = isUp;
		post(params, c);
	}
	@Override
	protected String getPath() {
		return "/service/image/up";
	}
}

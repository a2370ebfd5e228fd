/*
 * Reports an image, with a reason text, to the image report path; ImageReportCallback passes back
 * only the base response fields, with no data object.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class ImageReportApi extends ApiBase{
	public void reportImage(String imgId, String desc, FNCallback<BaseResponse> callback){
		ImageReportCallback c = new ImageReportCallback(this, callback);
		ImageReportParams params = createRequest(ImageReportParams.class);
		params.imgId = imgId;
		params.desc = desc;
		post(params, c);
	}
	@Override
	protected String getPath() {
		return "/service/image/report";
	}
}

/*
 * Lists a user's photos; the same toUid is both sent in the request and given to the callback,
 * which stamps it onto each returned PhotoInfo.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

import java.util.List;

public class UserImageListApi extends ApiBase{
	
	public void getImages(String toUid, FNCallback<List<PhotoInfo>> callback){
		UserImageListCallback c = new UserImageListCallback(this, toUid, callback);
		UserImageListParams params = createRequest(UserImageListParams.class);
		params.toUid = toUid;
		post(params, c);
	}
	
	@Override
	protected String getPath() {
		return "/service/user/img_list";
	}
}

/*
 * Updates the signed-in user's own profile: the UserInfo is checked locally, serialized whole to
 * JSON text and posted under data, and UserInfoUpdateCallback reports the result.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

public class UserInfoUpdateApi extends ApiBase{
	public void updateUserInfo(UserInfo info, FNCallback<BaseResponse> callback){
		if(info == null){
			if(callback != null){
				// Local failures use status -1000 and null data and send no request; with a null
				// callback they pass silently.
				callback.callback(-1000, "info is null", null);
			}
		}else if(!(info.uuid + "").equals(ChatSession.getUser().uuid)){
			if(callback != null){
				callback.callback(-1000, "不能更新别人的信息 " + info, null);
			}
		}else{
			UserInfoUpdateCallback c = new UserInfoUpdateCallback(this, callback);
			
			UserInfoUpdateParams params = createRequest(UserInfoUpdateParams.class);
			params.infoJson = EntityMapper.toJson(info).toString();
			post(params, c);
		}
	}

	@Override
	protected String getPath() {
		return "/service/user/modify_info";
	}
}

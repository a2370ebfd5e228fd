/*
 * Performs a relation action on another user: the action tag comes from RelationType, and the
 * acting uid is copied from the request's inherited uid field after createRequest.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;

public class RelationOperateApi extends ApiBase{
	public void operateRelation(RelationType type, String toUid, FNCallback<BaseResponse> callback){
		RelationOperateCallback c = new RelationOperateCallback(this, callback);
		
		RelationOperateParams params = createRequest(RelationOperateParams.class);
		params.fromUid = params.uid;
		params.toUid = toUid;
		// A null type throws NullPointerException here before anything is posted.
		params.action = type.getTag();
		post(params, c);
		
	}

	@Override
	protected String getPath() {
		return "/service/user/operate";
	}
}

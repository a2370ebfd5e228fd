/*
 * Turns a group exit reply into a GroupChange in exit state, with the leaving uid as fromId. On
 * returnCode 0 it publishes the change and reports success to any callback cached under respId;
 * otherwise it only reports failure, and both cases pass null data.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;

public class GroupExitHandler extends ResponseHandler<GroupExitMsg> {

	@Override
	public void handle(String respId, GroupExitMsg msg) {
		GroupChange change = new GroupChange();
		change.groupId = msg.groupId;
		change.groupName = msg.groupName;
		change.fromId = msg.uid;
		change.state = GroupChange.STATE_EXIT;
		
		if(msg.returnCode == 0) {
			EventDispatcher.dispatch(change);
			
			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_SUCCEED, msg.message, null);
			}
		}  else {
			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_FAILED, msg.message, null);
			}
		}
	}


}

/*
 * Turns a group rename reply into a GroupChange in name-change state. returnCode 0 publishes the
 * change and reports success to any callback cached under respId; any other code only reports
 * failure, with null data in both cases.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;

public class GroupRenameHandler extends ResponseHandler<GroupRenameMsg> {

	@Override
	public void handle(String respId, GroupRenameMsg msg) {
		// The sender and the new group name are copied; owner and members are not set here.
		GroupChange change = new GroupChange();
		change.fromId = msg.fromUid;
		change.fromName = msg.fromName;
		change.groupId = msg.groupId;
		change.groupName = msg.groupName;
		change.state = GroupChange.STATE_CHANGE_NAME;

		if(msg.returnCode == 0) {
			EventDispatcher.dispatch(change);

			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_SUCCEED, msg.message, null);
			}
		} else {
			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_FAILED, msg.message, null);
			}
		}
	}
}

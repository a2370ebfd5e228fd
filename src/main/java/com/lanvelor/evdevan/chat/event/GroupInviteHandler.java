/*
 * Maps a group invite reply into a GroupChange in invite state with the sender, group, owner and
 * converted member list. On returnCode 0 it publishes the change and reports success to a callback
 * cached under respId; otherwise it reports only failure, passing null data either way.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.ArrayList;

public class GroupInviteHandler extends ResponseHandler<GroupInviteMsg> {

	@Override
	public void handle(String respId, GroupInviteMsg msg) {
		GroupChange change = new GroupChange();
		change.fromId = msg.fromUid;
		change.fromName = msg.fromName;
		change.groupId = msg.groupId;
		change.groupName = msg.groupName;
		change.ownerId = msg.ownerUid;
		// Members stay unset when the reply has none. Each GroupMemberInfo becomes a MinUser with
		// uid as uuid and name as nick, in reply order.
		if(msg.members != null) {
			change.members = new ArrayList<MinUser>();
			for (GroupMemberInfo member : msg.members) {
				MinUser mu = new MinUser();
				mu.uuid = member.uid;
				mu.nick = member.name;
				change.members.add(mu);
			}
		}
		change.state = GroupChange.STATE_INVITE;
		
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

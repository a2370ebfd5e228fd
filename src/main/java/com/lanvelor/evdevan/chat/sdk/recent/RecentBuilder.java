/*
 * Builds Recent conversation entries, either new single-chat entries or ones copied from a
 * message. createRecent sets single-chat, outgoing defaults stamped with the current time, and
 * createRecommendRecent reuses it, overriding subtype, name and time. createFromMsg wraps
 * fillFromMsg, which can also refresh an existing Recent in place.
 */
package com.lanvelor.evdevan.chat.sdk.recent;

import android.text.TextUtils;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.msg.entity.SingleType;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

public class RecentBuilder {

	public static Recent createRecent(String toId) {
		Recent r = new Recent();

		r.chatType = ChatType.SINGLE;
		r.subType = SingleType.SINGLE.getValue();
		r.toId = toId;
		r.msgDir = MsgDir.SEND;
		r.time = System.currentTimeMillis();

		return r;
	}

	public static Recent createRecommendRecent(UserInfo userInfo) {
		Recent r = createRecent(userInfo.uuid);

		r.subType = SingleType.RECOMMEND.getValue();
		r.toName = userInfo.nick;
		// Time is zero rather than now, so a recommended entry carries no real timestamp.
		r.time = 0;

		return r;
	}

	public static Recent createFromMsg(Msg msg) {
		Recent r = new Recent();

		fillFromMsg(r, msg);

		return r;
	}

	public static void fillFromMsg(Recent r, Msg msg) {
		// For received messages the peer name is the sender's name, for sent ones the recipient's;
		// group and channel chats always take toName.
		String toname = (msg.direct == MsgDir.RECEIVE) ? msg.fromName : msg.toName;
		if (msg.chatType == ChatType.GROUP || msg.chatType == ChatType.CHANNEL) {
			toname = msg.toName;
		}

		// An empty name or id keeps the Recent's earlier value, so refreshing from a message that
		// lacks them loses nothing.
		if (!TextUtils.isEmpty(toname)) {
			r.toName = toname;
		}
		if (!TextUtils.isEmpty(msg.toId)) {
			r.toId = msg.toId;
		}

		r.chatType = msg.chatType;
		r.subType = msg.subType;
		r.msgType = msg.msgType;
		r.msgDir = msg.direct;

		r.msgContent = msg.content;
		r.msgAttach = msg.attach;

		r.time = msg.time;
		r.isShow = true;
	}
}

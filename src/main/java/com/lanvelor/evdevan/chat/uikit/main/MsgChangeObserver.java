/*
 * Refreshes the message list only when a changed message belongs to the current recent, as checked
 * by Recent.isSame; with no current recent, all changes are ignored.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

class MsgChangeObserver implements ChatEventObserver<MsgChange> {

	final ChatUIView view;

	MsgChangeObserver(ChatUIView chatUIView) {
		view = chatUIView;
	}

	public void onMsgChange(MsgChange result) {

		Recent current = view.getCurrentRecent();
		boolean refresh = false;
		if (current != null) {
			// Stops at the first match, since one refresh covers every changed message.
			for (Msg msg : result.msgs) {
				if (current.isSame(msg)) {
					refresh = true;
					break;
				}
			}
		}

		if (refresh) {
			view.refreshMsgs();
		}
	}

	@Override
	public void onEvent(MsgChange e) {
		onMsgChange(e);
	}
}

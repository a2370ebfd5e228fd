/*
 * Passes a tap on the shake result's follow button to the page listener as onFollow with the shown
 * uid. It does so only when a listener is set and the uid is not blank.
 */
package com.evdevan.chat.ui.widget.relation.add.shake;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

	private final Shake shake;

	FollowClickListener(Shake shake) {
		this.shake = shake;
	}

	@Override
	public void onClick(View v) {
		if (shake.mListener != null && shake.uid != null && shake.uid.trim().length() > 0) {
			shake.mListener.onFollow(shake.uid);
		}
	}
}

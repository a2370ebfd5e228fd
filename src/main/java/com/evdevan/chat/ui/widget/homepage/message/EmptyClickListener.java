/*
 * Click listener whose onClick does nothing; the message adapter sets it on the root view of each
 * row.
 */
package com.evdevan.chat.ui.widget.homepage.message;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;

	EmptyClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}

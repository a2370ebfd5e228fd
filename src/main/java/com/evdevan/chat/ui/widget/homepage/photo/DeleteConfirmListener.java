/*
 * Confirm-button handler that passes the detail's current photo, read at click time, to the
 * listener's onDelete.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {

	final DeleteClickListener parent;

	DeleteConfirmListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.detail.mListener.onDelete(parent.detail.mPhoto);
	}
}

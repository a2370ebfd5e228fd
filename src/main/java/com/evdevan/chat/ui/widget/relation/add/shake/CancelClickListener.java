/*
 * Handles the cancel button on a shake result the same way as back: it unregisters the shake
 * sensor, then reports onBack to the page listener when one is set.
 */
package com.evdevan.chat.ui.widget.relation.add.shake;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	private final Shake shake;

	CancelClickListener(Shake shake) {
		this.shake = shake;
	}

	@Override
	public void onClick(View v) {
		shake.unregisterSensor();
		if (shake.mListener != null) {
			shake.mListener.onBack();
		}
	}
}

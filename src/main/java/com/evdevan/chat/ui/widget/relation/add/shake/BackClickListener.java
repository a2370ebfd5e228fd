/*
 * Handles the shake page's back button. It stops listening to the accelerometer first, then tells
 * the page's listener to go back if one is set.
 */
package com.evdevan.chat.ui.widget.relation.add.shake;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	private final Shake shake;

	BackClickListener(Shake shake) {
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

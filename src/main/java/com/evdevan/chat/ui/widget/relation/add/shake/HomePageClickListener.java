/*
 * Reports a tap on the shown user's card to the page listener as onShowHomePage for that uid.
 * Nothing happens without a listener or with a null or blank uid.
 */
package com.evdevan.chat.ui.widget.relation.add.shake;

import android.view.View;

class HomePageClickListener implements View.OnClickListener {

	private final Shake shake;

	HomePageClickListener(Shake shake) {
		this.shake = shake;
	}

	@Override
	public void onClick(View v) {
		if (shake.mListener != null && shake.uid != null && shake.uid.trim().length() > 0) {
			shake.mListener.onShowHomePage(shake.uid);
		}
	}
}

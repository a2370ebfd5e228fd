/*
 * Click listener for the scan page's cancel button; it keeps the Scan view that was passed to its
 * constructor.
 */
package com.evdevan.chat.ui.widget.relation.add.scan;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	private final Scan scan;

	CancelClickListener(Scan scan) {
		this.scan = scan;
	}

	@Override
	public void onClick(View v) {

	}
}

/*
 * Routes taps from the three add-way rows of FNSocialAddWay to its listener. The clicked view is
 * matched by identity against the stored row views, and nothing happens when no listener is set.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.view.View;

class AddWayClickListener implements View.OnClickListener {
	final FNSocialAddWay addWay;

	AddWayClickListener(FNSocialAddWay socialAddWay) {
		super();
		this.addWay = socialAddWay;
	}

	@Override
	public void onClick(View v) {
		if (v == addWay.scanView) {
			if (addWay.mListener != null) {
				addWay.mListener.onClickScan();
			}
		} else if (v == addWay.radarView) {
			if (addWay.mListener != null) {
				addWay.mListener.onClickRadar();
			}
		} else if (v == addWay.shakeView) {
			if (addWay.mListener != null) {
				addWay.mListener.onClickShake();
			}
		}
	}
}

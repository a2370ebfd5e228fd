/*
 * Connects the add-way rows to the screen. Scan goes to the controller to open the scanner, while
 * radar and shake open their dialogs on RelationAdd.
 */
package com.evdevan.chat.ui.widget.relation.add;

class RelationAddWayListener implements FNSocialAddWay.FNSocialAddWayListener {
	final RelationAdd relationAdd;

	RelationAddWayListener(RelationAdd relationAdd) {
		this.relationAdd = relationAdd;
	}

	@Override
	public void onClickScan() {
		relationAdd.relationAddController.startToScanActivity();
	}

	@Override
	public void onClickRadar() {
		relationAdd.showRadar();
	}

	@Override
	public void onClickShake() {
		relationAdd.showShake();
	}
}

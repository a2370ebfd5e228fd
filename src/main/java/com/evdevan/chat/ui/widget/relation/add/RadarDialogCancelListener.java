/*
 * On radar dialog cancel, stops the radar scan and nulls RelationAdd.radarView, so pending
 * callbacks that check that field skip the closed dialog.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.DialogInterface;

class RadarDialogCancelListener implements DialogInterface.OnCancelListener {

    final RelationAdd relationAdd;

    RadarDialogCancelListener(RelationAdd relationAdd) {
        this.relationAdd = relationAdd;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        relationAdd.radarView.onDialogDismiss();
        relationAdd.radarView = null;
    }
}

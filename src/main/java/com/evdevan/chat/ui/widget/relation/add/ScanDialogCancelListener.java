/*
 * On scan dialog cancel, clears RelationAdd.scanView so that field no longer points at the closed
 * dialog's view.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.DialogInterface;

class ScanDialogCancelListener implements DialogInterface.OnCancelListener {

    final RelationAdd relationAdd;

    ScanDialogCancelListener(RelationAdd relationAdd) {
        this.relationAdd = relationAdd;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        relationAdd.scanView = null;
    }
}

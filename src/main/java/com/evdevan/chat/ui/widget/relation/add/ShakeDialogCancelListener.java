/*
 * On shake dialog cancel, unregisters the shake sensor and clears RelationAdd.shakeView; the null
 * check skips both steps when the field is already cleared.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.DialogInterface;

class ShakeDialogCancelListener implements DialogInterface.OnCancelListener {

    final RelationAdd relationAdd;

    ShakeDialogCancelListener(RelationAdd relationAdd) {
        this.relationAdd = relationAdd;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (relationAdd.shakeView != null) {
            relationAdd.shakeView.unregisterSensor();
            relationAdd.shakeView = null;
        }
    }
}

/*
 * Relays shake view events: a shake asks the controller for a match, back cancels the dialog,
 * follow sends a follow request, and home-page taps do nothing.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.evdevan.chat.ui.widget.relation.add.shake.Shake;

class ShakeEventListener implements Shake.ShakeListener {

    final RelationAdd relationAdd;

    ShakeEventListener(RelationAdd relationAdd) {
        this.relationAdd = relationAdd;
    }

    @Override
    public void onShake() {
        // Switching sensing off first keeps extra shakes from firing while the request runs.
        relationAdd.shakeView.unregisterSensor();
        relationAdd.relationAddController.shake();
    }

    @Override
    public void onBack() {
        if (relationAdd.dialog != null) {
            relationAdd.dialog.cancel();
        }
    }

    @Override
    public void onShowHomePage(String uuid) {
    }

    @Override
    public void onFollow(String uuid) {
        relationAdd.relationAddController.follow(uuid, new ShakeFollowListener(this));
    }
}

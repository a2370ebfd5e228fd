/*
 * Makes the up button clickable again; UpClickListener posts it one second after each click.
 */
package com.evdevan.chat.ui.widget.homepage.info;

class UpClickEnabler implements Runnable {

    final UpClickListener clickListener;

    UpClickEnabler(UpClickListener click) {
        clickListener = click;
    }

    @Override
    public void run() {
        clickListener.bottom.mUpLayout.setClickable(true);
    }
}

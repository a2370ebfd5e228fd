package com.evdevan.chat.ui;

import com.evdevan.chat.ui.widget.homepage.HomePage;

class HomePageCloseListener implements HomePage.HomePageListener {
    final FNChatSocial owner;
    HomePageCloseListener(FNChatSocial owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        // Only hides the dialog; the page and dialog stay for the next show.
        if (owner.mDialog != null) {
            owner.mDialog.dismiss();
        }
    }
}

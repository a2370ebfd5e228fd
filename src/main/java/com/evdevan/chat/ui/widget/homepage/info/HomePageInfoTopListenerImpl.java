package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Maps the header's clicks to the controller: edit opens the update-info dialog, and a tap on the
 * avatar starts the avatar upload.
 */
class HomePageInfoTopListenerImpl implements HomePageInfoTopListener {

    final HomePageInfo homePageInfo;

    HomePageInfoTopListenerImpl(HomePageInfo info) {
        homePageInfo = info;
    }

    @Override
    public void onEdit() {
        homePageInfo.homePageInfoController.showUpdateInfoDialog();
    }

    @Override
    public void onClickHead() {
        homePageInfo.homePageInfoController.uploadHeadIcon();
    }
}

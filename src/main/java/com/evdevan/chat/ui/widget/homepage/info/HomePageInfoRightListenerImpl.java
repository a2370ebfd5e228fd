package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Forwards the right-hand bar's follow, unfollow, black, unblack and chat events one to one to the
 * controller held by the HomePageInfo. No state is kept here beyond the HomePageInfo reference.
 */
class HomePageInfoRightListenerImpl implements HomePageInfoRight.HomePageInfoRightListener {

    final HomePageInfo homePageInfo;

    HomePageInfoRightListenerImpl(HomePageInfo info) {
        homePageInfo = info;
    }

    @Override
    public void onFollow() {
        homePageInfo.homePageInfoController.follow();
    }

    @Override
    public void onCancelFollow() {
        homePageInfo.homePageInfoController.cancelFollow();
    }

    @Override
    public void onBlack() {
        homePageInfo.homePageInfoController.black();
    }

    @Override
    public void onCancelBlack() {
        homePageInfo.homePageInfoController.cancelBlack();
    }

    @Override
    public void onChat() {
        homePageInfo.homePageInfoController.chat();
    }
}

package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Forwards the bottom bar's up and cancel-up events to the controller, which is read from the
 * HomePageInfo each time an event arrives.
 */
class HomePageInfoBottomListenerImpl implements HomePageInfoBottom.HomePageInfoBottomListener {

    final HomePageInfo homePageInfo;

    HomePageInfoBottomListenerImpl(HomePageInfo info) {
        homePageInfo = info;
    }

    @Override
    public void onUp() {
        homePageInfo.homePageInfoController.up();
    }

    @Override
    public void onCancelUp() {
        homePageInfo.homePageInfoController.cancelUp();
    }
}

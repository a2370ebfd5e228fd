package com.lanvelor.evdevan.chat.uikit.main;

class RecentSearchListener implements com.lanvelor.evdevan.chat.uikit.listener.TextInputCallback {
    RecentSearchListener(ChatUIView view) {
        this.view = view;
    }

    /**
     * Toggles the create-group page, and the title follows the state. The send bar and recent
     * presenter are closed either way.
     */
    @Override
    public void onClear() {
        if(this.view.presenter.isCreateGroupShowing()) {
            this.view.presenter.hide();
            this.view.titleBar.setTitle("\u6700\u8fd1\u8054\u7cfb");
        } else {
            this.view.presenter.showCreateGroup(this.view.coverRecent);
            this.view.titleBar.setTitle("\u53d1\u8d77\u7fa4\u804a");
        }
        this.view.sendBar.collapse();
        this.view.recentPresenter.hide();
    }

    @Override
    public void onTextSubmit(String text) {
        // While a presenter page is open, typed text goes to it instead of being sent as a chat
        // message.
        if(this.view.presenter.isShowing()) {
            this.view.presenter.submitText(text);
        } else {
            this.view.filterRecents(text);
        }
    }

    final ChatUIView view;
}

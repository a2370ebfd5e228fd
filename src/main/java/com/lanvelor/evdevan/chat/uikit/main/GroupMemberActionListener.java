/*
 * Handles member-management actions from the detail panel by toggling the view's presenter. Remove
 * and invite each hide the presenter if it is showing; otherwise they open the matching member
 * screen for the current conversation's toId over coverRecent. backToRecent only hides. The title
 * bar is set to match each resulting screen.
 */
package com.lanvelor.evdevan.chat.uikit.main;

class GroupMemberActionListener implements GroupActionCallback {
    GroupMemberActionListener(ChatUIView view) {
        this.view = view;
    }

    @Override
    public void removeMember() {
        // Acts as a toggle: a second tap while the presenter shows goes back to the same title
        // backToRecent sets, instead of reopening.
        if(this.view.presenter.isShowing()) {
            this.view.presenter.hide();
            this.view.titleBar.setTitle("\u6700\u8fd1\u8054\u7cfb");
        } else {
            // Needs a current recent; its toId is passed as the group id.
            this.view.presenter.showRemoveMembers(this.view.coverRecent, this.view.getCurrentRecent().toId);
            this.view.titleBar.setTitle("\u5220\u9664\u7fa4\u804a\u6210\u5458");
        }
    }

    @Override
    public void inviteMembers() {
        if(this.view.presenter.isShowing()) {
            this.view.presenter.hide();
            this.view.titleBar.setTitle("\u6700\u8fd1\u8054\u7cfb");
        } else {
            this.view.presenter.showInviteMembers(this.view.coverRecent, this.view.getCurrentRecent().toId);
            this.view.titleBar.setTitle("\u9080\u8bf7\u52a0\u5165\u7fa4\u804a");
        }
    }

    @Override
    public void backToRecent() {
        if(this.view.presenter.isShowing()) {
            this.view.presenter.hide();
        }

        this.view.titleBar.setTitle("\u6700\u8fd1\u8054\u7cfb");
    }

    final ChatUIView view;
}

/*
 * Asks for confirmation before a message is deleted: each click builds and shows a new dialog,
 * whose positive button hands this entity and the dialog to a DeleteConfirmListener that does the
 * removal.
 */
package com.evdevan.chat.ui.widget.homepage.message;

import android.view.View;

import com.evdevan.chat.ui.common.dialog.FNSocialAlertDialog;

import test.com.evdevan.chat.entity.TestMessageEntity;

class MessageDeleteClickListener implements View.OnClickListener {
    private final TestMessageEntity entity;
    final MessageListAdapter adapter;

    MessageDeleteClickListener(MessageListAdapter adapter, TestMessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // 删除提示框
        final FNSocialAlertDialog deleteDialog = new FNSocialAlertDialog(adapter.controller.mContext);
        deleteDialog.setTitle("确定删除留言？");
        // The dialog itself is passed along so the confirm listener can close it after deleting.
        deleteDialog.setPositiveButton("确定", new DeleteConfirmListener(this, entity, deleteDialog));
        deleteDialog.setNegativeButton("取消", null);
        deleteDialog.show();
    }
}

/*
 * Runs when the delete dialog is confirmed: it asks the message controller to remove the entity
 * captured when the dialog was built, and then closes that same dialog.
 */
package com.evdevan.chat.ui.widget.homepage.message;

import android.view.View;

import com.evdevan.chat.ui.common.dialog.FNSocialAlertDialog;

import test.com.evdevan.chat.entity.TestMessageEntity;

class DeleteConfirmListener implements View.OnClickListener {
    private final TestMessageEntity entity;
	private final FNSocialAlertDialog dialog;
	final MessageDeleteClickListener clickListener;

    DeleteConfirmListener(MessageDeleteClickListener clickListener,
    		TestMessageEntity entity, FNSocialAlertDialog dialog) {
    	this.clickListener = clickListener;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 删除留言
    	clickListener.adapter.controller.deleteMsg(entity);
        dialog.dismiss();
    }
}

/*
 * Toggles the like on one message: the entity's read flag tells whether it is already liked, and
 * the matching controller method flips that flag and updates the count.
 */
package com.evdevan.chat.ui.widget.homepage.message;

import android.view.View;

import test.com.evdevan.chat.entity.TestMessageEntity;

class MessageUpClickListener implements View.OnClickListener {
    private final TestMessageEntity entity;
    final MessageListAdapter adapter;

    MessageUpClickListener(MessageListAdapter adapter, TestMessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (entity.read) {// 已经点赞
            adapter.controller.cacelUp(entity);
        } else {
            adapter.controller.up(entity);
        }
    }
}

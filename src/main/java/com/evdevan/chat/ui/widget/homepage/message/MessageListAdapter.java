/*
 * Draws each message row from a TestMessageEntity and wires the row's controls back to the message
 * controller. Every row shows avatar, nickname, sex icon, time and content. Top-level messages add
 * a like area and a delete button, while replies instead show a divider and the replied-to name.
 * Click listeners are created fresh on each bind with the entity being drawn, so a click always
 * acts on the entry that the row currently shows.
 */
package com.evdevan.chat.ui.widget.homepage.message;

import android.content.Context;
import android.view.View;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

import java.util.List;

import test.com.evdevan.chat.entity.TestMessageEntity;
import test.com.evdevan.chat.entity.TestMessageEntity.MsgType;

class MessageListAdapter extends FNQuickAdapter {
    /**
     * The row listeners use this to reach up, cacelUp, deleteMsg and the controller's context.
     */
    final HomePageMessageCtrlImpl controller;

    MessageListAdapter(HomePageMessageCtrlImpl controller, Context context, int layoutReourceId, List data) {
        super(context, layoutReourceId, data);
        this.controller = controller;
    }

    /**
     * 给ListItem绑定数据
     */
    protected void bindItem(FNBaseAdapterHelper helper, TestMessageEntity entity) {
        // 设置头像
        CircleImageView headView = helper.getView(R.id.fnchat_homepage_message_list_item_iv_head);
        headView.setImageShape(6);
        // The entity's note field is used as the avatar source, and a default drawable is passed
        // along with it to the loader.
        FNImageLoader.getInstance(context).load(entity.note,
        		R.drawable.fnchat_default_image, headView);

        // 设置昵称
        helper.setText(R.id.fnchat_homepage_message_list_item_tv_nick, entity.senderNickname);

        // 设置性别
        int sexIcon;
        // Any sex other than MALE or FEMALE, null included, gets the unknown icon.
        if (entity.sex == SexType.MALE) {
            sexIcon = R.drawable.fnchat_ic_sex_boy;
        } else if (entity.sex == SexType.FEMALE) {
            sexIcon = R.drawable.fnchat_ic_sex_girl;
        } else {
            sexIcon = R.drawable.fnchat_ic_sex_unknown;
        }
        helper.setImageResource(R.id.fnchat_homepage_message_list_item_iv_sex, sexIcon);

        // 设置留言时间
        helper.setText(R.id.fnchat_homepage_message_list_item_tv_time, entity.sendTime);

        // 设置留言内容
        helper.setText(R.id.fnchat_homepage_message_list_item_tv_content, entity.content);

        // Both branches set the visibility of the same five views, so each row shows the right
        // controls whatever state it had before; an entity of any other type changes none of them.
        if (entity.msgType == MsgType.MESSAGE) {
            // 隐藏分割线
            helper.getView(R.id.fnchat_homepage_message_list_item_tv_space).setVisibility(View.GONE);

            // 显示并设置点赞区域
            helper.getView(R.id.fnchat_homepage_message_list_item_layout_up).setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.fnchat_homepage_message_list_item_layout_up,
                    new MessageUpClickListener(this, entity));
            // 设置点赞数
            helper.setText(R.id.fnchat_homepage_message_list_item_tv_up_num, entity.length + "");

            // 显示删除按钮
            helper.getView(R.id.fnchat_homepage_message_list_item_btn_delete).setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.fnchat_homepage_message_list_item_btn_delete,
                    new MessageDeleteClickListener(this, entity));

            // 隐藏回复消息
            helper.getView(R.id.fnchat_homepage_message_list_item_tv_reply).setVisibility(View.GONE);
            helper.getView(R.id.fnchat_homepage_message_list_item_tv_reply_nick).setVisibility(View.GONE);
        } else if (entity.msgType == MsgType.REPLY) {
            // 显示分割线
            helper.getView(R.id.fnchat_homepage_message_list_item_tv_space).setVisibility(View.VISIBLE);

            // 隐藏点赞区域
            helper.getView(R.id.fnchat_homepage_message_list_item_layout_up).setVisibility(View.GONE);

            // 隐藏删除按钮
            helper.getView(R.id.fnchat_homepage_message_list_item_btn_delete).setVisibility(View.GONE);

            // 显示并设置回复内容
            helper.getView(R.id.fnchat_homepage_message_list_item_tv_reply).setVisibility(View.VISIBLE);

            // 显示昵称
            helper.getView(R.id.fnchat_homepage_message_list_item_tv_reply_nick).setVisibility(View.VISIBLE);
            // The receiver name is followed by a colon, e.g. a receiverName of "abc" is shown as
            // "abc:".
            helper.setText(R.id.fnchat_homepage_message_list_item_tv_reply_nick, entity.receiverName + ":");
        }
        // Replaces any listener already on the row's root view with one that does nothing.
        helper.getView().setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    protected void convert(FNBaseAdapterHelper helper, Object item) {
        // Items must be TestMessageEntity instances; any other type fails this cast.
        TestMessageEntity entity = (TestMessageEntity) item;
        bindItem(helper, entity);
    }
}

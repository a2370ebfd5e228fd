/*
 * Shared base for the four relation list tabs, built on BaseXlistView of UserInfo. Subclasses
 * supply loadListData, while this class supplies row binding, layout ids, a per-tab refresh-time
 * key and the list callback. currentCheckedTab, set by RelationContact after construction, decides
 * the key and what each row's right button says and does. That button follows on fans, removes on
 * blacklist, and opens a private chat on follows and rivals, and tapping any row opens the user's
 * home page.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.common.util.ConvertUtil;
import com.evdevan.chat.ui.common.util.SizeUtil;
import com.evdevan.chat.ui.widget.base.BaseXlistView;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

import java.util.List;

/**
 * 关系列表Tab的抽象类
 */
public abstract class RelationContactAbsTabView extends BaseXlistView<UserInfo> {

    /**
     * Holds one of the RelationContact TAB_ constants; it stays 0 (fans) until assigned.
     */
    public int currentCheckedTab;

    // Controller
    protected RelationContactController relationContactController = new RelationContactController();

    public RelationContactAbsTabView(Context context) {
        super(context);
        initContentData(context);
    }

    @Override
    protected String getRefreshPageSpKey() {
        return getCurPageRefreshTimeKey();
    }

    /**
     * Any value other than 0, 1 or 2 falls through to the blacklist key.
     */
    private String getCurPageRefreshTimeKey() {
        return currentCheckedTab == RelationContact.TAB_FANS ? "refresh_time_fans" :
                currentCheckedTab == RelationContact.TAB_FOLLOWS ? "refresh_time_follows" :
                        currentCheckedTab == RelationContact.TAB_RIVALS ? "refresh_time_rivals" :
                                "refresh_time_blacks";
    }

    /**
     * Builds a new ContactListCallback bound to this view on every call, so each page request gets
     * its own callback.
     */
    protected FNCallback<List<UserInfo>> getRequestCallback() {
        return new ContactListCallback(this);
    }

    @Override
    protected void fillItemView(FNBaseAdapterHelper helper, UserInfo m) {
        // The avatar is styled as a circle with a 1dp border before its URL is loaded, with a
        // default drawable passed along.
        CircleImageView mIvIcon = helper.getView(R.id.fnchat_relation_contact_list_item_iv_icon);
        mIvIcon.setBorderWidth(SizeUtil.dp2px(getContext(), 1));
        mIvIcon.setImageShape(3);
        mIvIcon.setBorderColor(Color.parseColor("#AAD1FA"));
        helper.setImageUrl(R.id.fnchat_relation_contact_list_item_iv_icon, m.avatar, R.drawable.fnchat_social_default_image);
        TextView tvNick = helper.getView(R.id.fnchat_relation_contact_list_item_tv_nick);
        tvNick.setText(m.nick);
        // Sex picks the right-side drawable: male and female each have an icon, and any other
        // value gets the unknown one.
        tvNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, m.sex == SexType.MALE ? R.drawable.fnchat_social_ic_sex_boy :
                m.sex == SexType.FEMALE ? R.drawable.fnchat_social_ic_sex_girl : R.drawable.fnchat_social_ic_sex_unknown, 0);
        helper.setText(R.id.fnchat_relation_contact_list_item_tv_follows, ConvertUtil.formatNumber(m.followNum));
        helper.setText(R.id.fnchat_relation_contact_list_item_tv_fans, ConvertUtil.formatNumber(m.fansNum));
        helper.setText(R.id.fnchat_relation_contact_list_item_tv_level, "Lv." + m.level);
        helper.setText(R.id.fnchat_relation_contact_list_item_tv_isonline, m.isOnline ? "在线" : "离线");
        TextView tvChat = helper.getView(R.id.fnchat_relation_contact_list_item_tv_chat);
        // setOnClickListener in the next call makes the view clickable again, so on followed fans
        // rows it is setEnabled(false) that blocks taps.
        setUpItemRightBtnText(tvChat, m);
        setUpItemRightBtnClickListener(tvChat, m);

        // goto home page
        helper.getView().setOnClickListener(new HomePageClickListener(this, m));
    }

    /**
     * Must stay in step with setUpItemRightBtnText: fans rows follow, blacklist rows unblack, and
     * every other tab chats.
     */
    private void setUpItemRightBtnClickListener(View view, UserInfo m) {
        if (currentCheckedTab == RelationContact.TAB_FANS) {
            // 当前选中的是粉丝, 点击[关注]
            view.setOnClickListener(new FollowClickListener(this, m));
        } else if (currentCheckedTab == RelationContact.TAB_BLACKS) {
            // 当前选中的是黑名单, 点击[移除]
            view.setOnClickListener(new BlacklistRemoveClickListener(this, m));
        } else {
            // 当前选中的是[关注/对手], 点击[私聊]
            view.setOnClickListener(new ChatToClickListener(this, m));
        }
    }

    /**
     * A tab view's currentCheckedTab is fixed, so all its rows take the same branch.
     */
    private void setUpItemRightBtnText(TextView mTvChat, UserInfo m) {
        if (currentCheckedTab == RelationContact.TAB_FANS) {
            // 当前选中的是粉丝, 显示[关注]
            if (m.isFollowed) {
                mTvChat.setText("已关注");
                // Resource 0 removes the background, marking the followed state.
                mTvChat.setBackgroundResource(0);
                mTvChat.setClickable(false);
                mTvChat.setEnabled(false);
            } else {
                mTvChat.setText("关注");
                mTvChat.setBackgroundResource(R.drawable.fnchat_relation_btn_green);
                mTvChat.setClickable(true);
                mTvChat.setEnabled(true);
            }
        } else if (currentCheckedTab == RelationContact.TAB_BLACKS) {
            // 当前选中的是黑名单, 显示[移除]
            mTvChat.setText("移除");
        } else {
            // 当前选中的是[关注/对手], 显示[私聊]
            mTvChat.setText("私聊");
        }
    }

    @Override
    protected int getItemResId() {
        return R.layout.fnchat_relation_contact_list_item;
    }

    @Override
    protected int getXListViewId() {
        return R.id.fnchat_relation_tab_lv_content;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fnchat_relation_tab_contacts_content;
    }
}

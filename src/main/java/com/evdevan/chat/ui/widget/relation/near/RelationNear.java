/*
 * Nearby-users list view: each load asks RelationNearController for the location, which leads to a
 * nearby fetch whose result comes back through updateListUi. Each row shows avatar, nickname with
 * sex icon, follow and fan counts, level and distance, plus a follow button and a row click to the
 * user's home page. The controller and listeners hold a reference back to this view, and a
 * successful follow edits the row's UserInfo and refreshes the adapter.
 */
package com.evdevan.chat.ui.widget.relation.near;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.widget.base.BaseXlistView;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

import java.util.List;

public class RelationNear extends BaseXlistView<UserInfo> {

    /**
     * Package-visible so the click listeners can reach it; created with a reference back to this
     * view.
     */
    RelationNearController relationNearController = new RelationNearController(this);

    public RelationNear(Context context) {
        super(context);
        initContentData(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fnchat_relation_tab_nearme;
    }

    @Override
    protected int getXListViewId() {
        return R.id.fnchat_relation_near_xlv_content;
    }

    @Override
    protected int getItemResId() {
        return R.layout.fnchat_relation_near_list_item;
    }

    @Override
    protected void fillItemView(FNBaseAdapterHelper helper, UserInfo relationInfo) {
        ((CircleImageView) helper.getView(R.id.fnchat_relation_near_list_item_iv_icon)).setImageShape(6);
        helper.setImageUrl(R.id.fnchat_relation_near_list_item_iv_icon, relationInfo.avatar, R.drawable.fnchat_social_default_image);
        TextView tv_uname = helper.getView(R.id.fnchat_relation_near_list_item_tv_nick);
        tv_uname.setText(relationInfo.nick);

        // Male and female each get an icon; any other sex value falls through to the unknown icon.
        final int drawableRes = relationInfo.sex == SexType.MALE ? R.drawable.fnchat_social_ic_sex_boy :
                relationInfo.sex == SexType.FEMALE ? R.drawable.fnchat_social_ic_sex_girl : R.drawable.fnchat_social_ic_sex_unknown;
        // The sex icon is placed to the right of the nickname.
        tv_uname.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);

        helper.setText(R.id.fnchat_relation_near_list_item_tv_follows, String.valueOf(relationInfo.followNum));
        helper.setText(R.id.fnchat_relation_near_list_item_tv_fans, String.valueOf(relationInfo.fansNum));
        // Level 3 shows as Lv.3.
        helper.setText(R.id.fnchat_relation_near_list_item_tv_level, "Lv." + relationInfo.level);
        helper.setText(R.id.fnchat_relation_near_list_item_tv_distance, relationInfo.distance);
        Button btn_follow = helper.getView(R.id.fnchat_relation_near_list_item_btn_follow);
        // Rows are recycled, so both listeners are set on every bind: only unfollowed rows follow.
        if (relationInfo.isFollowed) {
            btn_follow.setText("已关注");
            btn_follow.setBackgroundColor(Color.TRANSPARENT);
            btn_follow.setOnClickListener(null);
        } else {
            btn_follow.setText("关注");
            btn_follow.setBackgroundResource(R.drawable.fnchat_relation_btn_green);
            btn_follow.setOnClickListener(new FollowClickListener(this, relationInfo));
        }
        helper.getView().setOnClickListener(new HomePageClickListener(this, relationInfo));
    }

    @Override
    protected boolean isPullLoadEnable() {
        // Pull-up loading of more rows is disabled for this list.
        return false;
    }

    @Override
    protected String getRefreshPageSpKey() {
        return "refresh_time_near";
    }

    @Override
    protected void loadListData(int getType) {
        // The base step runs first, then the location lookup starts; rows reach the list only
        // through the callback chain, and getType is not passed on.
        super.loadListData(getType);
        relationNearController.loadAroundUsers();
    }

    @Override
    public void updateListUi(int code, String reason, List<UserInfo> result, boolean isNeedNotify) {
        // Only delegates; NearbyUserListCallback calls it with isNeedNotify false.
        super.updateListUi(code, reason, result, isNeedNotify);
    }
}

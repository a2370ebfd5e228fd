/*
 * Raw-typed quick adapter that binds each UserInfo in the search result list to a row: nickname,
 * description, sex icon, avatar and a follow button. Follow taps go through FollowClickListener to
 * RelationAdd.onFollow, with the adapter's RelationAdd reference as the link.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.Context;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

import java.util.List;

@SuppressWarnings("rawtypes")
class UserListAdapter extends FNQuickAdapter {
	final RelationAdd relationAdd;

	UserListAdapter(RelationAdd relationAdd, Context context, int layoutResId, List data) {
		super(context, layoutResId, data);
		this.relationAdd = relationAdd;
	}

	protected void bindUserInfo(FNBaseAdapterHelper helper, UserInfo model) {
		helper.setText(R.id.fnchat_relation_add_list_item_tv_nickname, model.nick);
		helper.setText(R.id.fnchat_relation_add_list_item_tv_desc, model.desc);
		// Any sex other than MALE or FEMALE, including null, gets the unknown icon.
		if (model.sex == SexType.MALE) {
			helper.setImageResource(R.id.fnchat_relation_add_list_item_iv_sex, R.drawable.fnchat_social_ic_sex_boy);
		} else if (model.sex == SexType.FEMALE) {
			helper.setImageResource(R.id.fnchat_relation_add_list_item_iv_sex, R.drawable.fnchat_social_ic_sex_girl);
		} else {
			helper.setImageResource(R.id.fnchat_relation_add_list_item_iv_sex, R.drawable.fnchat_social_ic_sex_unknown);
		}

		CircleImageView avatarView = helper.getView(R.id.fnchat_relation_add_list_item_iv_icon);
		avatarView.setImageShape(6);
		helper.setImageUrl(R.id.fnchat_relation_add_list_item_iv_icon, model.avatar, R.drawable.fnchat_social_default_image);

		// Both branches set the text, background and clickability, so a row view bound again for
		// another user carries nothing over. A followed user's button loses its background and
		// stops taking taps.
		if (model.isFollowed) {
			helper.setText(R.id.fnchat_relation_add_list_item_btn_add, "已关注");
			helper.getView(R.id.fnchat_relation_add_list_item_btn_add).setBackgroundResource(0);
			helper.getView(R.id.fnchat_relation_add_list_item_btn_add).setClickable(false);
		} else {
			helper.setText(R.id.fnchat_relation_add_list_item_btn_add, "关注");
			helper.getView(R.id.fnchat_relation_add_list_item_btn_add).setBackgroundResource(R.drawable.fnchat_social_btn_blue);
			helper.getView(R.id.fnchat_relation_add_list_item_btn_add).setClickable(true);
			// A new listener is made on each bind, capturing this row's model so a reused row
			// follows the right user.
			helper.setOnClickListener(R.id.fnchat_relation_add_list_item_btn_add, new FollowClickListener(this, model));
		}

		helper.getView().setOnClickListener(new UserItemClickListener(this));
	}

	@Override
	protected void convert(FNBaseAdapterHelper helper, Object item) {
		// Every item in the data list must be a UserInfo, or this cast throws.
		bindUserInfo(helper, (UserInfo) item);
	}
}

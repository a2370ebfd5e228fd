/*
 * Header view of the profile page: it inflates its layout into itself, keeps references to the
 * avatar, sex icon and text views, and fills them through the IHomePageInfoTop setters. Blank
 * team, address or signature texts hide their views rather than show them empty, while a blank
 * nickname leaves the current text. Clicks on the edit icon and the avatar go to
 * TopEditClickListener and TopHeadClickListener, each given this view.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.chat.ui.common.util.SizeUtil;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

/**
 * Des: 主页——个人信息——Top(头像和个人基本信息)
 */

public class HomePageInfoTop extends LinearLayout implements IHomePageInfoTop {

    private CircleImageView mHeadIv;
    private ImageView mSexIv;
    private TextView mNickTv;
    private TextView mTeamTv;
    private TextView mAddressTv;
    private TextView mSignTv;
    private ImageView mEditIv;

    /**
     * Set through setListener and null until then.
     */
    HomePageInfoTopListener mListener;

    public HomePageInfoTop(Context context) {
        super(context);
        init();
    }

    public HomePageInfoTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * defStyleAttr is dropped: this delegates to the two-argument constructor, so no default style
     * is applied from it.
     */
    public HomePageInfoTop(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Both working constructors call this. The layout must be inflated before initView, since
     * findViewById only finds the inflated children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fnchat_homepage_info_top, this);

        initView();
    }

    private void initView() {
        mHeadIv = (CircleImageView) findViewById(R.id.fnchat_homepage_info_iv_head);
        mSexIv = (ImageView) findViewById(R.id.fnchat_homepage_info_iv_sex);
        mNickTv = (TextView) findViewById(R.id.fnchat_homepage_info_tv_nickname);
        mTeamTv = (TextView) findViewById(R.id.fnchat_homepage_info_tv_team);
        mAddressTv = (TextView) findViewById(R.id.fnchat_homepage_info_tv_address);
        mSignTv = (TextView) findViewById(R.id.fnchat_homepage_info_tv_signature);

        mEditIv = (ImageView) findViewById(R.id.fnchat_homepage_info_iv_edit);
        mEditIv.setOnClickListener(new TopEditClickListener(this));

        mHeadIv.setOnClickListener(new TopHeadClickListener(this));
    }

    @Override
    public void setAddress(String address) {
        // A null, empty or whitespace-only address hides the line; for example, "  " trims to
        // length 0 and gives GONE, while "A" shows it.
        if (address != null && address.trim().length() > 0) {
            mAddressTv.setVisibility(VISIBLE);
            mAddressTv.setText(address);
        } else {
            mAddressTv.setVisibility(GONE);
        }
    }

    @Override
    public void setHeadImage(String headUrl, int defDrawable) {
        // The styling is reapplied on each call before the url and defDrawable are handed to
        // FNImageLoader.
        mHeadIv.setImageShape(3);
        mHeadIv.setBorderColor(Color.WHITE);
        // The border width is 3 dp, converted to pixels for the current screen density.
        mHeadIv.setBorderWidth(SizeUtil.dp2px(getContext(), 3.0F));
        FNImageLoader.getInstance(getContext()).load(headUrl, defDrawable, mHeadIv);
    }

    public void setListener(HomePageInfoTopListener listener) {
        mListener = listener;
    }

    @Override
    public void setNick(String nick) {
        // Unlike the other text setters, this one never hides the view: a blank nick leaves
        // whatever text was shown before.
        if (nick != null && nick.trim().length() > 0) {
            mNickTv.setText(nick);
        }
    }

    @Override
    public void setSex(HPSexType sexType) {
        // Only BOY and GIRL show an icon; UNKNOWN and null both fall to the else branch and hide
        // it.
        if (sexType == HPSexType.BOY) {
            mSexIv.setVisibility(VISIBLE);
            mSexIv.setBackgroundResource(R.drawable.fnchat_social_ic_sex_boy);
        } else if (sexType == HPSexType.GIRL) {
            mSexIv.setVisibility(VISIBLE);
            mSexIv.setBackgroundResource(R.drawable.fnchat_social_ic_sex_girl);
        } else {
            mSexIv.setVisibility(GONE);
        }
    }

    @Override
    public void setSignature(String signature) {
        if (signature != null && signature.trim().length() > 0) {
            mSignTv.setVisibility(VISIBLE);
            mSignTv.setText(signature);
        } else {
            mSignTv.setVisibility(GONE);
        }
    }

    @Override
    public void setTeam(String team) {
        if (team != null && team.trim().length() > 0) {
            mTeamTv.setVisibility(VISIBLE);
            mTeamTv.setText(team);
        } else {
            mTeamTv.setVisibility(GONE);
        }
    }

    @Override
    public void showEditInfo(boolean show) {
        // GONE rather than INVISIBLE, so the icon also gives up its space in the layout.
        mEditIv.setVisibility(show ? VISIBLE : GONE);
    }
}

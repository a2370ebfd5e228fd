/*
 * Profile editor form. Building it inflates the layout, wires the sex icons and buttons to
 * onClick, attaches adapters to the province and city spinners and starts AreaDataLoader on a new
 * thread. setUserInfo fills the fields and saves the province and city parsed from the address,
 * which AreaDataApplier selects once the area data is posted back. OK edits the same UserInfo
 * object in place and passes it to onOk; onOk and onCancel do nothing here and are meant for
 * subclasses such as DialogUpdateInfo.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.evdevan.chat.ui.common.util.SizeUtil;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 用于修改信息的UI
 */

public class UpdateInfo extends LinearLayout implements View.OnClickListener {

    private CircleImageView mIvHead;
    private EditText mEdtNewNick;
    private EditText mEdtSignature;

    private ImageView mIvBoy;
    private ImageView mIvGirl;

    /**
     * Package-private so that AreaDataApplier can select the saved province and city.
     */
    Spinner mSpProvince;
    Spinner mSpCity;

    private Button mBtnOk;
    private Button mBtnCancel;

    private UserInfo mInfo;

    private FNQuickAdapter<String> mProAdapter;
    private FNQuickAdapter<String> mCityAdapter;

    /**
     * Parsed by setUserInfo and read only when AreaDataApplier runs, so they take effect only if
     * set before then. A setUserInfo call made in the same main-thread task that built this view
     * always comes first, because the applier is posted to that thread's queue.
     */
    String province;
    String city;
    /**
     * The list passed to the province adapter, refilled by setProList.
     */
    List<String> mProList = new ArrayList<>();

    public UpdateInfo(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fnchat_homepage_info_update_info, this);

        mIvHead = (CircleImageView) findViewById(R.id.fnchat_socail_update_info_iv_head);
        mEdtNewNick = (EditText) findViewById(R.id.fnchat_social_update_info_edt_new_nick);
        mEdtSignature = (EditText) findViewById(R.id.fnchat_social_update_info_edt_siganture);
        mIvBoy = (ImageView) findViewById(R.id.fnchat_social_update_info_iv_sex_boy);
        mIvGirl = (ImageView) findViewById(R.id.fnchat_social_update_info_iv_sex_girl);
        mSpProvince = (Spinner) findViewById(R.id.fnchat_social_update_info_sp_province);
        mSpCity = (Spinner) findViewById(R.id.fnchat_social_update_info_sp_city);
        mBtnOk = (Button) findViewById(R.id.fnchat_social_update_info_btn_ok);
        mBtnCancel = (Button) findViewById(R.id.fnchat_social_update_info_btn_cancel);

        mIvBoy.setOnClickListener(this);
        mIvGirl.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        
        mProAdapter = new CityListAdapter(this, getContext(), R.layout.fnchat_homepage_info_spinner_list_item, mProList);
        mSpProvince.setAdapter(mProAdapter);
        mSpProvince.setOnItemSelectedListener(new ProvinceSelectedListener(this));

        // The city adapter starts empty and is filled by setCityList.
        mCityAdapter = new CityItemAdapter(this, getContext(), R.layout.fnchat_homepage_info_spinner_list_item, new ArrayList<String>());
        mSpCity.setAdapter(mCityAdapter);

        // Loading starts during construction, before setUserInfo can be called.
        loadAreaData();
    }

    private void loadAreaData() {
        new Thread(new AreaDataLoader(this)).start();
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBoy) {
            mIvBoy.setSelected(true);
            mIvGirl.setSelected(false);
        } else if (v == mIvGirl) {
            mIvBoy.setSelected(false);
            mIvGirl.setSelected(true);
        } else if (v == mBtnOk) {
            onClickOk();
        } else if (v == mBtnCancel) {
            onCancel();
        }
    }

    /**
     * mInfo must have been set by setUserInfo before OK is pressed, since the nick, desc, sex and
     * addr writes below go into it.
     */
    private void onClickOk() {
        // Blank fields keep the old value: clearing the nickname box does not clear the nick.
        if (mEdtNewNick.getText().toString().trim().length() > 0) {
            mInfo.nick = mEdtNewNick.getText().toString().trim();
        }

        if (mEdtSignature.getText().toString().trim().length() > 0) {
            mInfo.desc = mEdtSignature.getText().toString().trim();
        }

        // If neither icon is selected, the result is UNDEFINE; onClick keeps at most one selected.
        mInfo.sex = mIvBoy.isSelected() ? SexType.MALE : (mIvGirl.isSelected() ? SexType.FEMALE : SexType.UNDEFINE);

        // Stored as "province city" with one space, the same form setUserInfo splits; e.g.
        // "Guangdong" and "Guangzhou" give "Guangdong Guangzhou". Before the area data has loaded
        // the spinners hold nothing, and the address is kept.
        if (mSpProvince.getSelectedItem() != null && mSpCity.getSelectedItem() != null) {
            mInfo.addr = mSpProvince.getSelectedItem().toString() + " " + mSpCity.getSelectedItem().toString();
        }

        onOk(mInfo);
    }

    protected void onOk(UserInfo info) {

    }

    protected void onCancel() {

    }

    /**
     * Keeps mProList, the list the province adapter was built with, matching the new list, then
     * hands the list to the adapter.
     */
    final void setProList(List<String> list) {
        mProList.clear();
        mProList.addAll(list);
        mProAdapter.replaceAll(list);
    }

    public void setUserInfo(UserInfo info) {
        if (info != null) {
            mInfo = info;

            mIvHead.setImageShape(3);
            mIvHead.setBorderWidth(SizeUtil.dp2px(getContext(), 2.0F));
            mIvHead.setBorderColor(Color.WHITE);
            FNImageLoader.getInstance(getContext()).load(info.avatar, R.drawable._test_head_icon, mIvHead);

            mEdtNewNick.setText(info.nick);
            mEdtSignature.setText(info.desc);

            if (info.sex == SexType.MALE) {
                mIvBoy.setSelected(true);
                mIvGirl.setSelected(false);
            } else if (info.sex == SexType.FEMALE) {
                mIvBoy.setSelected(false);
                mIvGirl.setSelected(true);
            } else {
                mIvBoy.setSelected(false);
                mIvGirl.setSelected(false);
            }

            // For example, "A B" gives province "A" and city "B"; "A B C" ignores "C"; "A" leaves
            // both unchanged; "A  B" yields city "", which AreaDataApplier skips as blank.
            String[] split = info.addr.split(" ");
            if (split != null && split.length >= 2) {
                province = split[0];
                city = split[1];
            }
        }
    }

    /**
     * Replaces the city adapter's items; AreaDataApplier sets the selection separately.
     */
    final void setCityList(List<String> list) {
        mCityAdapter.replaceAll(list);
    }

}

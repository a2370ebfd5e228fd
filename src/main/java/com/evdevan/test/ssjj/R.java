package com.evdevan.test.ssjj;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int evdevan_demo_app_icon = 2130837504;
	}

	public static final class id {
		public static final int fn_btn_360_antiaddiction = 2131034129;
		public static final int fn_btn_360_realname = 2131034128;
		public static final int fn_btn_360_share = 2131034130;
		public static final int fn_btn_bbs = 2131034118;
		public static final int fn_btn_bdgame_queryLoginUserAuthenticateState = 2131034153;
		public static final int fn_btn_changwan_nearbyUser = 2131034152;
		public static final int fn_btn_exit = 2131034124;
		public static final int fn_btn_game_center = 2131034117;
		public static final int fn_btn_gfan_loginGuest = 2131034141;
		public static final int fn_btn_gfan_modifyUser = 2131034140;
		public static final int fn_btn_hide_float = 2131034120;
		public static final int fn_btn_log_test = 2131034123;
		public static final int fn_btn_login = 2131034112;
		public static final int fn_btn_logout = 2131034121;
		public static final int fn_btn_momo_feed = 2131034151;
		public static final int fn_btn_momo_feedshare = 2131034146;
		public static final int fn_btn_momo_friend_list = 2131034142;
		public static final int fn_btn_momo_friendshare = 2131034147;
		public static final int fn_btn_momo_hide_user_center_logo = 2131034149;
		public static final int fn_btn_momo_share = 2131034145;
		public static final int fn_btn_momo_show_user_center = 2131034150;
		public static final int fn_btn_momo_show_user_center_logo = 2131034148;
		public static final int fn_btn_momo_userInfo_other = 2131034144;
		public static final int fn_btn_momo_userInfo_personal = 2131034143;
		public static final int fn_btn_pay = 2131034113;
		public static final int fn_btn_share = 2131034126;
		public static final int fn_btn_share_image_path = 2131034165;
		public static final int fn_btn_share_image_path_with_text = 2131034166;
		public static final int fn_btn_share_image_url = 2131034164;
		public static final int fn_btn_share_link = 2131034163;
		public static final int fn_btn_share_text = 2131034162;
		public static final int fn_btn_show_float = 2131034119;
		public static final int fn_btn_switch = 2131034122;
		public static final int fn_btn_tengxun_wxlogin = 2131034132;
		public static final int fn_btn_uc_show_vip = 2131034131;
		public static final int fn_btn_update = 2131034125;
		public static final int fn_btn_user_center = 2131034116;
		public static final int fn_btn_yyb_share = 2131034133;
		public static final int fn_btn_yyb_share_with_photo = 2131034134;
		public static final int fn_edt_pay = 2131034114;
		public static final int fn_edt_product_id = 2131034115;
		public static final int fn_share_btn_image_path = 2131034159;
		public static final int fn_share_btn_thumb_path = 2131034161;
		public static final int fn_share_edt_desc = 2131034155;
		public static final int fn_share_edt_image_path = 2131034158;
		public static final int fn_share_edt_image_url = 2131034157;
		public static final int fn_share_edt_link = 2131034156;
		public static final int fn_share_edt_thumb_path = 2131034160;
		public static final int fn_share_edt_title = 2131034154;
		public static final int fn_tv_msg_bottom = 2131034127;
		/** 应用宝查询账号信息 */
		public static final int btn_yyb_query_myInfo = 2131034138;
		public static final int btn_yyb_free_pwd_login = 2131034139;
		/** 应用宝QQ登录 */
		public static final int btn_yyb_login_with_qq = 2131034136;
		/** 应用宝微信登录 */
		public static final int btn_yyb_login_with_weixin = 2131034137;
		/** 应用宝展示公告 */
		public static final int btn_yyb_show_notice = 2131034135;

	}

	public static final class layout {
		public static final int evdevan_demo_activity_main = 2130903040;
		public static final int evdevan_demo_test_share = 2130903041;
	}

	public static final class string {
		public static final int evdevan_demo_app_name = 2130968576;

	}
}

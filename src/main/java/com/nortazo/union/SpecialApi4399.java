/*
 * Gathers constants for the API_ functions named here: result codes, function-name strings, keys
 * for local values and request parameters, and the AssiFunc ids. It keeps no state, and its only
 * logic is AssiFunc.getNameById, which turns an AssiFunc id into a Chinese display label. Every
 * value is a compile-time constant, so code that uses these names gets the literal values copied
 * in.
 */
package com.nortazo.union;

public class SpecialApi4399
{
	/**
	 * Result codes run from 0 to 3, with CODE_SUCCEED equal to 1, unlike the SDK callbacks in
	 * SDKShare, where code 0 means success.
	 */
	public final static int CODE_FAILED = 0;
	public final static int CODE_SUCCEED = 1;
	public final static int CODE_CANCLE = 2;
	public final static int CODE_LOADING = 3;
	
	public static final String Ssjj_SDK_API_VERSION = "3.7.13.0";
	public static final String Ssjj_ASSI_API_VERSION = "3.7.6.0";
	
	// 4399接口
	public static final String API_4399AssiSupportFunc = "4399AssiSupportFunc";
	/**
	 * Each API_ value is the function's name string, so it must be matched by content with equals.
	 */
	public static final String API_4399LoginByQRCodeFunc = "4399LoginByQRCodeFunc";
	public static final String API_4399ConfirmQRCodeLoginFunc = "4399ConfirmQRCodeLoginFunc";
	public static final String API_4399CheckAssiSupportFunc = "4399CheckAssiFupportFunc";
	public static final String API_4399UploadPictureFunc = "4399UploadPictureFunc";
	public static final String API_4399SenselessAccountSetFunc = "4399SenselessAccountSetFunc";
	public static final String API_4399Share = "4399Share";
	
	
	// 本地参数
	public static final String KEY_ASSI_FUNCS = "4399_api_assi_funcs";
	
	
	/**
	 * Keys for the current and total counts of upload progress.
	 */
	public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS = "4399_api_upload_loading_current_funcs";
	public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS = "4399_api_upload_loading_total_funcs";
	
	/**
	 * Every parameter key begins with 4399_param_, keeping it apart from the 4399_api_ local keys
	 * above.
	 */
	public static final String PARAM_KEY_QRC_URL = "4399_param_qrc_url";
	public static final String PARAM_KEY_UPLOAD_PICTURE = "4399_param_upload_picture";
	public static final String PARAM_KEY_UPLOAD_IS_SHRINK = "4399_param_upload_is_shrink";
	public static final String PARAM_KEY_SHARE_TYPE = "4399_param_share_type";
	public static final String PARAM_KEY_SHARE_ITEM_TITLE = "4399_param_share_item_title";
	public static final String PARAM_KEY_SHARE_ITEM_DESC = "4399_param_share_item_desc";
	public static final String PARAM_KEY_SHARE_ITEM_LINK = "4399_param_share_item_link";
	public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "4399_param_share_item_image_path";
	public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS = "4399_param_share_item_is_add_params";
	
	/**
	 * Outcome codes for getting the ASSI support list, numerically equal to CODE_FAILED and
	 * CODE_SUCCEED.
	 */
	public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_FAILED = 0;
	public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_SUCCEED = 1;
	
	
	
	
	/**
	 * Ids come in blocks of a thousand, one block per category marked below; every web id, for
	 * example, lies from 3001 to 3006.
	 */
	public static class AssiFunc
    {
        // 分享
        public static final int SHARE_GAME = 1001;
        public static final int SHARE_IMG = 1002;

        // 信息
        public static final int NOTICE = 2001;
        public static final int SHOW_PIC = 2002;
        public static final int SHOW_OCS = 2003;

        // 网站
        public static final int WEB_USER = 3001;
        public static final int WEB_BBS = 3002;
        public static final int WEB_CHARGE = 3003;
        public static final int WEB_HOME = 3004;
        public static final int WEB_ACTIVITY = 3005;
        public static final int WEB_GIFT = 3006;

        // 菜单
        public static final int MENU_HIDE = 4001;

        // 圈子
        public static final int SHOW_SOCIETY = 5001;

        /**
         *  获得显示名称
         */
        public static String getNameById(int type)
        {
            // Any id without a case, such as 0 or 1003, keeps this placeholder label instead of
            // failing.
            String name = "新东西?";

            // Each case sets one label and then breaks; without the break, execution would fall
            // through and the next case's label would overwrite it.
            switch (type)
            {
                case SHARE_GAME:
                    name = "分享游戏";
                    break;
                case SHARE_IMG:
                    name = "分享图片";
                    break;
                case NOTICE:
                    name = "通知";
                    break;
                case SHOW_PIC:
                    name = "图片";
                    break;
                case SHOW_OCS:
                    name = "客服";
                    break;
                case WEB_USER:
                    name = "个人中心";
                    break;
                case WEB_BBS:
                    name = "论坛";
                    break;
                case WEB_CHARGE:
                    name = "充值";
                    break;
                case WEB_HOME:
                    name = "官网";
                    break;
                case WEB_ACTIVITY:
                    name = "活动";
                    break;
                case WEB_GIFT:
                    name = "礼包";
                    break;
                case MENU_HIDE:
                    name = "隐藏";
                    break;
                case SHOW_SOCIETY:
                    name = "圈子";
                    break;
            }

            return name;
        }

    }
	
	
}

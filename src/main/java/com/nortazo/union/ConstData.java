package com.nortazo.union;

//常量统一管理

public class ConstData {
    public static String link(String... args) {
        String re = "";
        for (int i = 0; i < args.length; i++) {
            if (i != 0) {
                re += CALLBACK_SLIT;
            }
            re += args[i];
        }
        return re;
    }

    static final public String CALLBACK_INIT_OK = "callback_init_ok";
    static final public String CALLBACK_LOGIN = "callback_login";
    static final public String CALLBACK_SWITCH_USER = "callback_switchUser";
    static final public String CALLBACK_SLIT = "___";
    static final public String CALLBACK_Upload_Image = "callback_uploadImage";
    static final public String CALLBACK_chat_event="CALLBACK_chat_event";
    static final public String CALLBACK_SHOW_CONFIRM = "callback_showConfirm";
    static final public String CALLBACK_CHECK_APP_VERSION = "callback_checkAppVersion";//检查游戏版本回调

    static final public String NETWORK_NO_CONTEXT = "0"; //未获得网络环境
    static final public String NETWORK_NO_NETWORK = "1"; //当前无网络
    static final public String NETWORK_NO_WIFI = "2";    //无wifi，需提示
    static final public String NETWORK_WIFI = "3";    //有wifi环境

    static final public String CHECK_APP_VERSION_GOOD = "0"; //当前版本一切正常
    static final public String CHECK_APP_VERSION_NO_SD_CARD = "1"; //不存在或未载入存储卡
    static final public String CHECK_APP_VERSION_ON_CANCEL_FORCE_UPDATE = "2"; //取消下载更新
    static final public String CHECK_APP_VERSION_ON_CHECK_VERSION_FAILURE = "3"; //检查版本失败
    static final public String CHECK_APP_VERSION_ON_FORCE_UPDATE_LOADING = "4"; //loading下载对话框的按钮
    static final public String CHECK_APP_VERSION_ON_NET_ERROR = "5"; //网络异常
    static final public String CHECK_APP_VERSION_ON_EXCEPTION = "6"; //其他异常

    static final public String LOG_LOGIN_FINISH = "0"; //登入游戏
    static final public String LOG_SELECT_SERVER = "1"; //选择区服
    static final public String LOG_CREATE_ROLE = "2"; //创建角色
    static final public String LOG_ENTER_GAME = "3"; //进入游戏
    static final public String LOG_ROLE_LEVEL_UP = "4"; //升级

}

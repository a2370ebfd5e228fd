/*
 * Static entry point that holds one ChatFacade and forwards service lookups, login status, oauth
 * info, options and user info to it. Each getter first calls ChatSession.checkInitialized and then
 * reads the facade that init stored, so init is expected to run before any getter. Calling init
 * again first releases the facade it is about to replace, then creates and initializes a new one.
 */
package com.lanvelor.evdevan.chat.sdk;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatFacade;
import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.OauthInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

/**
 * FNChat 接口入口
 */
public class FNChat {

    public final static String VERSION = "2.0.8";

    /**
     * 聊天SDK实现类
     */
    private static ChatFacade mFNChatImpl = null;

    /**
     * 获取 ChatSession 中的管理器
     *
     * @param cls 接口的 Class 值
     */
    public static <T> T get(Class<T> cls) {
        ChatSession.checkInitialized();
        // The facade resolves the requested manager interface, for example ChannelManager.class,
        // to its implementation.
        return mFNChatImpl.getService(cls);
    }

    public static LoginStatus getLoginStatus() {
        ChatSession.checkInitialized();
        return mFNChatImpl.getLoginStatus();
    }

    public static OauthInfo getOauthInfo() {
        ChatSession.checkInitialized();
        return mFNChatImpl.getOauthInfo();
    }

    public static FNOption getOption() {
        ChatSession.checkInitialized();
        return mFNChatImpl.getOption();
    }

    public static UserInfo getUserInfo() {
        ChatSession.checkInitialized();
        return mFNChatImpl.getUserInfo();
    }

    /**
     * SDK初始化方法，选择合适时机调用初始化
     */
    public static void init(Context context, FNOption option) {
        Logger.log("========== FNChat init -> v2.0.8 ==========");
        // Releases the earlier facade, if there is one, before the field is overwritten by the new
        // instance.
        release();
        mFNChatImpl = new ChatFacade();
        mFNChatImpl.init(context, option);
    }

    /**
     * 释放资源
     */
    public static void release() {
        if (mFNChatImpl != null) {
            mFNChatImpl.release();
        }
    }
}

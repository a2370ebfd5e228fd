/*
 * Static holder for the options, OAuth data and user info. The setters are public but the getters
 * are protected, so only this package reads the values. ChatFacade copies them out before handing
 * them to callers.
 */
package com.lanvelor.evdevan.chat.core;

import com.lanvelor.evdevan.chat.sdk.FNOption;
import com.lanvelor.evdevan.chat.sdk.login.entity.OauthInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

public class SdkState {
	private static FNOption option;
	private static OauthInfo oauthInfo;
	private static UserInfo userInfo;

	protected static FNOption getOption() {
		return option;
	}

	public static void setOption(FNOption option) {
		SdkState.option = option;
	}

	public static void setOauthInfo(OauthInfo oauthInfo) {
		SdkState.oauthInfo = oauthInfo;
	}

	public static void setUserInfo(UserInfo userInfo) {
		SdkState.userInfo = userInfo;
	}

	protected static OauthInfo getOauthInfo() {
		return oauthInfo;
	}

	protected static UserInfo getUserInfo() {
		return userInfo;
	}
}

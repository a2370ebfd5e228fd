package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

public class ChatRequestFactory {
	
	/**
	 * Builds a LoginRequest carrying the stored extra as its token. It is used on connect when an
	 * extra already exists.
	 */
	public static RequestEntity createForUser(String extra) {
		return createLoginRequest(extra);
	}
	
	public static RequestEntity createLoginRequest(String token) {
		UserInfo user = FNChat.getUserInfo();
		LoginRequest request = new LoginRequest();
		request.uuid = user.uuid;
		request.token = token;
		request.deviceInfo = ChatSession.getDeviceInfo();
		request.platformInfo = ChatSession.getGameInfo();
		
		UserInfoEntity ui = new UserInfoEntity();
		ui.fromUserInfo(user);
		// uid and roleId are set after fromUserInfo, so these OAuth values take precedence over
		// anything it copied.
		ui.uid = FNChat.getOauthInfo().uid;
		ui.roleId = FNChat.getOauthInfo().roleId;
		request.userInfo = ui;
		
		return request;
	}

}

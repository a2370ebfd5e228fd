/*
 * Public entry point for the chat SDK: init stores the options and then starts each subsystem in a
 * fixed order. release shuts down the database, request cache and MQTT link. The getters hand out
 * copies of state kept in SdkState and ChatSession. Each getter writes into an object held by this
 * facade, so every call returns the same instance, refreshed in place.
 */
package com.lanvelor.evdevan.chat.core;

import android.content.Context;

import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.dispatch.ChatGateway;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.mqtt.MqttTasks;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.core.service.ChatSetup;
import com.lanvelor.evdevan.chat.core.service.ServiceLocator;
import com.lanvelor.evdevan.chat.core.session.SessionManager;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.FNOption;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.login.entity.OauthInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.provider.ProviderManager;

/**
 * SDK Chat Manager
 */
public class ChatFacade {
	private final FNOption option = new FNOption();
	private final OauthInfo oauthInfo = new OauthInfo();
	private final UserInfo userInfo = new UserInfo();

	public final <T> T getService(Class<T> clazz) {
		return ServiceLocator.getInstance().getService(clazz);
	}

	public void init(Context context, FNOption o) {
		Logger.log("init() " + o);
		// Must come first: ChatSession.init reads gameId and platformId from this option.
		SdkState.setOption(o);
		ChatSession.init(context);
		// Starts from an empty user until initAfterLogin supplies the logged-in one.
		ChatSession.setUser(new MinUser());

		// init mapper
		EntityMapper.initialize();

		ChatSetup.getInstance().initialize(context);
		ServiceLocator.getInstance().initialize(context);

		// init cache
		CacheManager.getInstance().initialize(context);

		// init chat gateway
		ChatGateway.initialize(context);
		MqttTasks.initialize(context);

		RequestManager.getHost().initialize(context);
		RequestCache.getInstance().initialize(context);

		// init session manager
		SessionManager.getInstance().initialize(context);

		ProviderManager.init(context);
	}

	public FNOption getOption() {
		// Only gameId, gameKey and platformId are copied; other fields of the returned option keep
		// their defaults.
		FNOption source = SdkState.getOption();
		option.gameId = source.gameId;
		option.gameKey = source.gameKey;
		option.platformId = source.platformId;
		return option;
	}

	public void release() {
		Logger.log("release()");

		DatabaseManager.getInstance().close();
		// From here on ChatSession.checkInitialized only logs instead of throwing, until init is
		// called again.
		ChatSession.markReleased();

		RequestCache.getInstance().clear();
		MqttTasks.disconnect();

	}

	public OauthInfo getOauthInfo() {
		OauthInfo source = SdkState.getOauthInfo();

		oauthInfo.uid = source.uid;
		oauthInfo.roleId = source.roleId;
		oauthInfo.serverId = source.serverId;
		oauthInfo.oauthData = source.oauthData;

		return oauthInfo;
	}

	public UserInfo getUserInfo() {
		// With no stored user info, the three fields are blanked so callers get empty strings
		// rather than values left from an earlier call.
		if (SdkState.getUserInfo() == null) {
			userInfo.uuid = "";
			userInfo.nick = "";
			userInfo.avatar = "";
		} else {
			// Copies through a JSON round trip, so every mapped field is taken over, not only the
			// three above.
			userInfo.fromJson(SdkState.getUserInfo().toJson());
		}
		return userInfo;
	}

	public LoginStatus getLoginStatus(){
		return ChatSession.getLoginStatus();
	}
}

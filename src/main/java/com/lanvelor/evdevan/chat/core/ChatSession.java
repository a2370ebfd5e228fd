/*
 * Holds process-wide chat state in static fields: the app context, current user, login and
 * connection status, game and device info, and the offset to server time. init fills the game and
 * device parts from SdkState, so the options must be set first. initAfterLogin then prepares the
 * per-user folders and stores using the context saved by init, so init must run before it.
 * markInitialized and markReleased flip a pair of flags that checkInitialized reads.
 */
package com.lanvelor.evdevan.chat.core;

import android.content.Context;

import com.lanvelor.evdevan.chat.cache.callback.AttachManager;
import com.lanvelor.evdevan.chat.cache.CacheManager;
import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.recent.PrefManager;
import com.lanvelor.evdevan.chat.core.session.SessionManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.core.util.DeviceIdProvider;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.util.registry.ServiceRegistry;

public class ChatSession {
	private static volatile Context appContext;
	private static volatile MinUser user = new MinUser();
	private static volatile LoginStatus loginStatus = LoginStatus.NOT_LOGIN;
	private static volatile ConnStatus connStatus = ConnStatus.UNDEFINE;
	private static volatile boolean initialized = false;
	private static volatile boolean released = false;

	private static final GameInfo gameInfo = new GameInfo();
	private static final DeviceInfo deviceInfo = new DeviceInfo();

	private static volatile String sessionId = "";
	private static volatile String extra = "";

	/**
	 * Server time minus local time in milliseconds; positive when the server clock is ahead.
	 */
	private static long serverTimeDelta = 0L;

	public static void init(Context context) {
		// Keeping the application context means the static reference outlives any activity passed
		// in.
		appContext = context.getApplicationContext();

		markInitialized();
		gameInfo.gameId = SdkState.getOption().gameId;
		gameInfo.platformId = SdkState.getOption().platformId;
		// The raw platform id starts out equal to platformId.
		gameInfo.platformIdRaw = gameInfo.platformId;

		deviceInfo.device = DeviceIdProvider.getDevice();
		deviceInfo.did = DeviceIdProvider.getDid(context);
		deviceInfo.packageName = context.getPackageName();

		setExtra("");
		setSessionId("");
	}

	public static void initAfterLogin(MinUser loginUser) {
		Logger.log(" --initAfterLoginSucc-- ");
		user = loginUser;
		// userId and gameId name the folder subtree ChatDirs creates for this login.
		final String userId = user.uuid;
		final String gameId =  SdkState.getOption().gameId;

		// Folders are created for this user before the stores below are set up.
		ChatDirs.getInstance().initDirs(appContext, gameId, userId);
		PrefManager.getInstance().initialize(appContext);
		DatabaseManager.getInstance().initialize(appContext);

		// Drops pending requests left over from a previous login.
		RequestCache.getInstance().clear();

		AttachManager.getInstance().initialize(appContext);
		ServiceRegistry.getInstance().initialize(appContext);
		SessionManager.getInstance().initialize(appContext);

	}

	public static void stopServices() {
		CacheManager.getInstance().buildCache();
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static void setUser(MinUser user) {
		ChatSession.user = user;
	}

	public static void setSessionId(String sessionId) {
		ChatSession.sessionId = sessionId;
	}

	public static void setLoginStatus(LoginStatus loginStatus) {
		ChatSession.loginStatus = loginStatus;
	}

	public static void setConnStatus(ConnStatus connStatus) {
		ChatSession.connStatus = connStatus;
	}

	public static void setExtra(String extra) {
		ChatSession.extra = extra;
	}

	public static String getLoginMessage() {
		String msg = "";
		// Any status other than these four gives an empty string.
		if(getLoginStatus() == LoginStatus.BREAK) {
			msg = "连接已断开，请重新登录";
		}else if(getLoginStatus() == LoginStatus.FAIL) {
			msg = "登录失败或登录信息过期，请重新登录";
		}else if(getLoginStatus() == LoginStatus.NOT_LOGIN) {
			msg = "您未登录，请先登录";
		}else if(getLoginStatus() == LoginStatus.SUCC) {
			msg = "登录成功";
		}
		return msg;
	}

	public static LoginStatus getLoginStatus() {
		// A null status reads as NOT_LOGIN, so callers never see null.
		return (loginStatus == null ? LoginStatus.NOT_LOGIN : loginStatus);
	}

	public static ConnStatus getConnStatus() {
		return (connStatus == null ? ConnStatus.UNDEFINE : connStatus);
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void markInitialized() {
		initialized = true;
		released = false;
	}

	public static boolean isReleased() {
		return released;
	}

	public static void markReleased() {
		released = true;
		initialized = false;
	}

	public static void checkInitialized() {
		if (!isInitialized()) {
			// Only a session that was never initialized throws; a released one just logs, so calls
			// after release fail softly.
			boolean e = true;
			String msg = "你未调用初始化接口: FNChat.init(context, option)";
			if(isReleased() == true) {
				e = false;
				msg = "你已调用: FNChat.release() 接口，请重新调用初始化接口: FNChat.init(context, option)";
			}
			Logger.error(msg);
			if (e) {
				throw new RuntimeException(msg);
			}
		}
	}

	public static MinUser getUser() {
		return user;
	}

	public static GameInfo getGameInfo() {
		return gameInfo;
	}

	public static DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static String getExtra() {
		return extra;
	}

	public static void setServerTime(long serverTimeS) {
		long localTimeMs = System.currentTimeMillis();
		// 自动兼容s, ms 两种时间大小格式
		long serverTimeMs = serverTimeS < (localTimeMs / 100) ? serverTimeS * 1000 : serverTimeS;
		serverTimeDelta = (serverTimeMs - localTimeMs);

		Logger.log("delta server time = " + serverTimeDelta + "ms");
	}

	public static long getServerTime() {
		// Current time on the server clock, from local time plus the stored delta; the delta is 0
		// until setServerTime runs.
		return serverTimeDelta + System.currentTimeMillis();
	}

	public static long toLocalTime(long serverMillis) {
		// Inverse of getServerTime: turns a server timestamp into the matching local clock value.
		return serverMillis - serverTimeDelta;
	}

}

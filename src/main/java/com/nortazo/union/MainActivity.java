/*
 * Bridges a Unity game to Android and to the platform SDK. Unity calls the public methods here,
 * and most of them forward to an SDKProxy, the chat component or the share component. Those
 * forwards are usually posted with runOnUiThread, so the SDK work happens on the main thread
 * whatever thread the call came from. Results go back to the game either as return values or
 * through UnityUtils.call, which takes a callback name and a string argument. onCreate publishes
 * the instance and starts SDK init, the chat component exists only after initOnSucceed, and
 * accountInfo fills the shared account fields. Lifecycle callbacks are relayed to the proxy, and a
 * rotation-setting observer lives from onStart to onStop.
 */
package com.nortazo.union;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.evdevan.chat.ui.FNChatSocial;
import com.lanvelor.evdevan.chat.ui.FNChatUI;
import com.lanvelor.evdevan.core.FNInfo;
import com.lanvelor.evdevan.core.SsjjFNSpecial;
import com.tools.PhoneTools;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Extends the Unity player activity, so the game view and this bridge share one activity, and
 * every lifecycle override calls super before the SDK proxy.
 */
public class MainActivity extends UnityPlayerActivity {
	/**
	 * Set in onCreate and never cleared here, so getInstance returns null before the first
	 * onCreate and the newest activity after a recreate.
	 */
	private static MainActivity _instance;

	public static MainActivity getInstance() {
		return _instance;
	}

	/**
	 * Static, so the account fields outlive any single activity; accountInfo overwrites them in
	 * place.
	 */
	public static AccountInfo userInfo = new AccountInfo();

	private SDKProxy sdk = new SDKProxy();

	// 聊天sdk
	private ChatSdk chat;

	// 分享sdk
	public SDKShare share;

	/**
	 * Written only by mReceiver on each connectivity broadcast.
	 */
	private ConnectivityManager connectivityManager;
	private NetworkInfo info;//网路连接
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Published before initSDK, so code reached from SDK init can already find the activity
		// through getInstance.
		_instance = this;
		// onCreate runs on the main thread, so the runOnUiThread inside initSDK executes the SDK
		// init immediately instead of queuing it.
		initSDK();

		share = new SDKShare();
		Log.e("testmsg","hello world0");

	}

	// 以下函数提供给unity调用
	/**
	 * 调用unity脚本函数
	 */
	public void callUnity(String callback, String par) {
		UnityUtils.call(callback, par);
	}

	/**
	 * 调用unity脚本函数
	 */
	public void callUnity(String callback, String par, String gameObj) {
		UnityUtils.call(callback, par, gameObj);
	}

	/**
	 * 调用平台分享sdk
	 */
	public void callShareSdk(String fun, String param) {
		final String f = fun;
		final String p = param;
		// The Runnable is queued when called off the main thread, so callShareSdk can return
		// before the share call has run.
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				share.callFun(f, p);
			}
		});

	}

	/**
	 * 调用聊天sdk
	 */
	public void callChatSdk(String fun, String param) {
		final String f = fun;
		final String p = param;
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// chat stays null until initOnSucceed runs, so a call posted before then fails on
				// the main thread with a NullPointerException.
				chat.callFun(f, p);
			}
		});

	}

	/**
	 * 聊天组件，获取某个频道未读消息数量
	 */
	public int getChatCount(String type) {
		// Runs on the caller's thread, unlike callChatSdk, and needs initOnSucceed to have created
		// chat first.
		return chat.unreadCnt(type);
	}

	// 回调函数
	public void initOnSucceed() {// 聊天sdk
		// The null check keeps the first chat instance when the success callback arrives more than
		// once.
		if(null == chat){
			chat = new ChatSdk();
		}
		
	}

	public void severLoginBack(String name, String uid, String oauthJson) {
		// Only the OAuth JSON is forwarded; name and uid are not used here.
		sdk.setOauthData(oauthJson);

	}
	/**游戏登陆后，设置账号信息*/
	public void accountInfo(String param) {
		// Limit -1 keeps trailing empty fields, so "u1___r1___" yields three entries, the last one
		// empty. The input needs at least eleven ___-separated fields in the order assigned below;
		// otherwise indexing throws ArrayIndexOutOfBoundsException after the earlier fields are
		// already overwritten and before the share calls run. Extra fields are ignored.
		String[] u = param.split("___", -1);

		userInfo.uid = u[0];
		userInfo.roleId = u[1];
		userInfo.roleName = u[2];
		userInfo.serverId = u[3];
		userInfo.oauthData = u[4];
		userInfo.uuid = u[5];
		userInfo.nick = u[6];
		userInfo.roleLevel = u[7];
		userInfo.serverName = u[8];
		userInfo.avatar = u[9];
		userInfo.sex = u[10];

		// Share setup runs after every account update, once userInfo holds the new values.
		share.loadShareConfig();
		share.getShareUrl("");
	}

	/**
	 * 网络监测
	 * */
	public void initServer(){
		IntentFilter mFilter = new IntentFilter();
 		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Once registered, mReceiver reports every connectivity change to Unity through
		// networkChange.
		registerReceiver(mReceiver, mFilter);
	}

	/**
	 * wifi信息
	 * */
	public void getWifiInfo(){
		WifiManager wm = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wm.getConnectionInfo();
		String ssid = wifiInfo.getSSID();
		int speed = wifiInfo.getLinkSpeed();
		int rssi = wifiInfo.getRssi();
		
		// Sends one colon-joined string: a link speed of 72 and an RSSI of -55 give the SSID
		// followed by ":72:-55". An SSID that itself contains a colon adds extra separators.
		UnityUtils.call("setWifiInfo",ssid+":"+speed+":"+rssi);
	}

	/** 延迟重启游戏，失败返回-1 */
	public int restartGame(long delayTime) {
		// Schedules a one-shot RTC alarm that fires the launch intent delayTime milliseconds from
		// now, then ends the process. The alarm outlives the process, which brings the game back.
		// FLAG_CANCEL_CURRENT replaces any pending restart that uses request code 0. If building
		// or scheduling throws, for example because the launch intent is null, the method returns
		// -1.
		int flagInt = 0;
		try {
			Context context = getBaseContext();
			Intent intent = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delayTime, restartIntent);
			// 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
			System.exit(0);
		} catch (Exception e) {
			flagInt = -1;
		}
		return flagInt;
	}

	/** sdk初始化完成之后是否显示游戏画面 */
	public boolean isSDKEnabled() {
		return true;
	}

	// 各种平台id和tag
	public String getPlatformId() {
		// These getters run on the caller's thread and return the proxy's or FNInfo's values
		// directly, unlike the action methods below that post to the main thread.
		return sdk.getPlatformId();
	}

	public String getPlatformTag() {
		return sdk.getPlatformTag();
 	}

	public String getRawFNPid() {
		return sdk.getRawFNPid();
	}

	public String getRawFNPTag() {
		return sdk.getRawFNPTag();
	}

	public String getFNPid() {
		return sdk.getFNPid();
	}

	public String getFNPTag() {
		return sdk.getFNPTag();
	}

	public String getSYChannel() {
		return sdk.getSYChannel();
	}

	public String getFNChannel() {
		return FNInfo.getFNChannel();
	}

	public String getDeviceId_2() {
		return FNInfo.getDeviceId(getBaseContext());
	}

	public String getDeviceName() {
		return FNInfo.getDeviceName();
	}

	public String getDeviceType() {

		return FNInfo.getDeviceType();
	}

	// 以下函数由游戏调用
	public void initSDK() {
		// runOnUiThread runs the block at once when already on the main thread, as it is from
		// onCreate, and queues it otherwise.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {				
				sdk.initSDK();
			}
		});
		
		
	}

	public void checkAppVersion() {
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				sdk.checkAppVersion();

			}
		});
		
	}

	public void login() {
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				sdk.login();
			}
		});
		
	}

	public void switchUser() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.switchUser();
			}
		});

	}

	public void API_4399SenselessAccountSetFunc() {
		// Invoked directly on the caller's thread with null for both trailing arguments, not
		// posted like the proxy calls.
		SsjjFNSpecial.getInstance().invoke(this, "4399SenselessAccountSetFunc", null, null);
	}

	public void log(String type, String suid, String roleId, String roleName, String roleLevel, String serverId,
			String serverName) {

		// Each parameter is copied into a final so the Runnable can capture it; sdk.log receives
		// them in the same order.
		final String funcType = type;
		final String fuid = suid;
		final String frid = roleId;
		final String frn = roleName;
		final String frl = roleLevel;
		final String fsid = serverId;
		final String fsn = serverName;
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				sdk.log(funcType, fuid, frid, frn, frl, fsid, fsn);

			}
		});
		
	}

	public void showAssistant() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.showAssistant();
			}
		});

	}

	public void closeAssistant() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.closeAssistant();
			}
		});

	}

	public void exit() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.exit();

			}
		});

	}

	public void onKeycodeBack() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// android back键
				sdk.onKeycodeBack();
			}
		});

	}

	public void setDefaultCallbackGameObj(String gameObj) {
		final String _gameObj = gameObj;
		 // Posted to the main thread, so a callback fired before this runs still goes to the
		 // previous default object.
		 runOnUiThread(new Runnable() {
			public void run() {
				UnityUtils.setDefaultCallbackGameObj(_gameObj);
			}
		});
	}

	public void toast(String text) {
		final String _text = text;
		 runOnUiThread(new Runnable() {
			public void run() {
				AlertUtils.toast(_text);
			}
		});
	}

	public void showConfirm(String title, String text, String ok, String cancel, String funcName) {
		final String _title = title;
		final String _text = text;
		final String _ok = ok;
		final String _cancel = cancel;
		final String _funcName = funcName;

		 runOnUiThread(new Runnable() {
			public void run() {
				AlertUtils.showConfirm(_title, _text, _ok, _cancel, _funcName);
			}
		});

	}

//	检测当前网络状态,返回 1没有网络，2有网络，3是wifi
	public String getNetworkStatus() {
		// 没有网络
		String networkStatu = ConstData.NETWORK_NO_NETWORK;
		// 获得网络连接服务
		ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, and the check below
		// treats that the same as an unavailable network.
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// Result is "1" with no usable active network and "2" with one. It is "3" only when the
		// usable active network is Wi-Fi.
		if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
			networkStatu = ConstData.NETWORK_NO_WIFI;
			if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				networkStatu = ConstData.NETWORK_WIFI;
			}
		}
		return networkStatu;
	}
	
	public String getVersionCode() {

		// Falls back to the literal "unknow" if the package lookup throws; otherwise it returns
		// the integer versionCode as text, so 105 becomes "105".
		String codeInt = "unknow";
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			codeInt = String.valueOf(info.versionCode);
		} catch (Exception e) {
		}
		return codeInt;
	}

	public String getVersionName() {

		String codeString = "unknow";
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			// versionName can be null when the package declares none, and then null is returned
			// rather than the fallback.
			codeString = info.versionName;
		} catch (Exception e) {
		}
		return codeString;
	}

        /**获取设备旋转锁定信息*/
    public String GetRotationSetting(){
    	String str = "";
		// A missing setting reads as 0 and gives "No"; any nonzero value, normally 1, gives "Yes".
		int isRotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if(isRotate == 0){
            str = "No";
        }else{
            str = "Yes";
        }
    	return str;
    }

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both branches call networkChange. The argument is the type name, such as "WIFI" or
			// "MOBILE", when a usable network exists, and an empty string otherwise.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				info = connectivityManager.getActiveNetworkInfo();

				String name = "";

				if (info != null && info.isAvailable()) {
					name = info.getTypeName();
					UnityUtils.call("networkChange", name);
				} else {
				UnityUtils.call("networkChange", name);
				}
			}
		}

		};

	/**
	 * The Handler binds to the thread that constructs the activity, so onChange runs there and
	 * sends the current Yes or No value to Unity after each change.
	 */
	private final ContentObserver mRotateMonitor = new ContentObserver(new Handler())
	{
		public void onChange(boolean selfChange)
		{
			super.onChange(selfChange);
			UnityUtils.call("RotateSetChangeCallBack",GetRotationSetting());
		}
	};
	private void RegRotationSettingReceiver( )
	{
		final Uri rotateUri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
		// notifyForDescendants is false, so only this one setting URI is watched. Because
		// registration happens in onStart and removal in onStop, changes made while the activity
		// is stopped are never reported.
		getContentResolver().registerContentObserver(rotateUri, false, mRotateMonitor);
	}

	private void unRegRotationSettingReceiver( )
	{
		getContentResolver().unregisterContentObserver(mRotateMonitor);
	}

/**内存检测*/
	private ActivityManager mActivityManager = null;
	/**获取系统可用运行内存，单位MB。*/
	public String GetFreeMem(){
		// Created lazily and cached in the field shared by the four memory methods.
		if(mActivityManager == null)
		{
			mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		}
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		mActivityManager.getMemoryInfo(memoryInfo);
		long memSize = memoryInfo.availMem;
		// availMem is in bytes, and two divisions by 1024 give whole megabytes rounded down;
		// 3221225472 bytes gives "3072".
		return String.valueOf(memSize/1024/1024);
	}
	/**获取系统分配给该程序的总内存，返回PrivateDirty的信息。*/
	public int GetTotalPrivateDirtyMem(){
		if(mActivityManager == null)
		{
			mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		}
		int pid = android.os.Process.myPid();
		int []memids=new int[]{pid};
		// Only this process's pid is passed, so the result has exactly one entry, and
		// Debug.MemoryInfo totals are in kilobytes.
		Debug.MemoryInfo[] memoryInfo = mActivityManager.getProcessMemoryInfo(memids) ;
		return memoryInfo[0].getTotalPrivateDirty();
	}
	/**获取系统分配给该程序的总内存，返回Pss的信息。*/
	public int GetTotalPssMem(){
		if(mActivityManager == null)
		{
			mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		}
		int pid = android.os.Process.myPid();
		int []memids=new int[]{pid};
		Debug.MemoryInfo[] memoryInfo = mActivityManager.getProcessMemoryInfo(memids);
		return memoryInfo[0].getTotalPss();
	}
	/**获取系统分配给该程序的总内存，返回SharedDirty的信息。*/
	public int GetTotalSharedDirtyMem(){
		if(mActivityManager == null)
		{
			mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		}
		int pid = android.os.Process.myPid();
		int []memids=new int[]{pid};
		Debug.MemoryInfo[] memoryInfo = mActivityManager.getProcessMemoryInfo(memids);
		return memoryInfo[0].getTotalSharedDirty();
	}
	// 以下sdk回调，不能删除
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The SDK sees each new intent after the base class has handled it.
		sdk.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The same result is offered to the SDK and to both chat components in turn, and each one
		// decides from requestCode whether it applies.
		sdk.onActivityResult(requestCode, resultCode, data);
		// Pictures picked for the chat window and the social pages, and QR scans, come back here.
		FNChatUI.onActivityResult(requestCode, resultCode, data);
		FNChatSocial.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdk.onStart();
		// Paired with the removal in onStop, so the observer is registered once per start.
		RegRotationSettingReceiver();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdk.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdk.onStop();
		unRegRotationSettingReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// SDK teardown runs after the base onDestroy has finished.
		sdk.onDestroy();
	}

	public boolean isSurportSpecialApi() {
		return sdk.isSurportSpecialApi();
	}

	// 显示联系客服界面
	public void showCallCenter() {
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					sdk.showCallCenter();
				}
			});
	}

	// 显示个人中心界面
	public void showUserCenter() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.showUserCenter();
			}
		});
	}

	// 显示论坛界面
	public void showForum() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.showForum();
			}
		});

	}

	// 显示官网主页界面
	public void showWebHome() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.showWebHome();
			}
		});
	}

	// 显示官网礼包界面
	public void showWebGift() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.showWebGift();
			}
		});
	}

	// 显示公会界面
	public void showSociety() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdk.showSociety();
			}
		});
	}

	// 获取app的icon图标
	public Drawable getAppIcon() {
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(getPackageName(), 0);
			return info.loadIcon(pm);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// The stack trace is printed and null returned when the package lookup fails, so
			// callers must accept a null icon.
			return null;
		}
	}

	// 获取手机运营商
	public String getOperator() {
		return PhoneTools.getOperator(getBaseContext());
	}

	// 获取手机系统版本
	public String getOSVersion() {
		return PhoneTools.getOSVersion();
	}

	// 获取手机网络类型
	public String getNetWorkType() {
		return PhoneTools.getNetWorkType(getBaseContext());

	}

	// 获取手机型号
	public String getPhoneName() {
		String brand = PhoneTools.getPhoneBrand();
		String type = PhoneTools.getPhoneType();
		// The two parts are joined with no separator, so brand "ab" and type "cd" give "abcd".
		return brand + type;
	}

	// 获取手机IMSI
	public String getIMSI() {
		return PhoneTools.getIMSI(getBaseContext());
	}

	// 获取手机IMEI
	public String getDeviceID() {
		return PhoneTools.getDeviceID(getBaseContext());
	}
	
	public void takePhoto(String imgName,String imgDir)
	{
		UnityUtils.log("takePhoto:"+imgDir);
		// Opens WebViewActivity with the type "takePhoto" plus the name and directory as extras;
		// any result is handled there, not returned here.
		Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
		intent.putExtra("type", "takePhoto");
		intent.putExtra("imgName", imgName);
		intent.putExtra("imgDir", imgDir);
		startActivity(intent);
	}

	public void takeSave(String imgName,String imgDir)
	{
		UnityUtils.log("takeSave:"+imgDir);
		// Same launch as takePhoto, with the type extra set to "takeSave".
		Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
		intent.putExtra("type", "takeSave");
		intent.putExtra("imgName", imgName);
		intent.putExtra("imgDir", imgDir);
		startActivity(intent);
	}

	public void uploadImage(String imagePath) {
		UnityUtils.log("uploadImage:"+imagePath);
		// Runs on the caller's thread rather than being posted to the main thread.
		sdk.uploadImage(imagePath);
	}

	public void test(){
		// Only writes a log line through UnityUtils.
		UnityUtils.log("test");
	}

}

/*
 * Wraps a channel SDK for the game: initSDK starts it, and on success sets isInit, registers the
 * user listener, tells the game through UnityUtils.call and runs any pending version check. Most
 * results go back to the game as UnityUtils.call messages, with user fields joined into one
 * "___"-separated string. The isInit and isNeedCheckAppVersion fields let checkAppVersion be
 * called before initialization finishes. The exit paths, which are back key, logout, forced-update
 * cancel and the update check, all lead to exit(). exit() kills the process, going through the SDK
 * first once it is initialized. The lifecycle and intent methods only forward to the SDK and must
 * be called from the matching MainActivity callbacks.
 */
package com.nortazo.union;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.lanvelor.evdevan.core.FNInfo;
import com.lanvelor.evdevan.core.SsjjFNListener;
import com.lanvelor.evdevan.core.SsjjFNParams;
import com.lanvelor.evdevan.core.SsjjEVDEVAN;
import com.lanvelor.evdevan.core.SsjjFNSpecial;
import com.lanvelor.evdevan.core.entity.SsjjFNTag;
import com.lanvelor.evdevan.core.entity.SsjjFNUser;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;
import com.lanvelor.evdevan.platform.FNConfig;

/**
 * One instance holds the init and pending-check flags. The logged-in user is static, so other code
 * can read it without this instance.
 */
public class SDKProxy
{
	// sdk当前是否被初始化
	private boolean isInit = false;
	/**
	 * Starts true, so the first successful init always runs a version check. checkAppVersion sets
	 * it true when called before init and false once the check is really sent.
	 */
	private boolean isNeedCheckAppVersion = true;
	// 登录之后的用户信息
	public static SsjjFNUser user = null;

	/**
	 * Failure shows a retry dialog whose button calls initSDK again, so retries repeat with no
	 * limit until init succeeds.
	 */
	public void initSDK()
	{
		SsjjEVDEVAN.getInstance().init(MainActivity.getInstance(), new SsjjFNInitListener()
		{

			@Override
			public void onSucceed()
			{
				// Set before the steps below, so checkAppVersion, called further down, sees isInit
				// true and sends the check instead of only recording it.
				isInit = true;
				// 初始化活动
				MainActivity.getInstance().initOnSucceed();
				// 设置用户监听
				setUserListener();
				// 初始化完成回调
				UnityUtils.call("callback_init_ok", "");
				// 检测版本更新
				if(isNeedCheckAppVersion)
				{
					// Runs a check requested before init finished, or the initial one, since the
					// flag starts true.
					checkAppVersion();
				}
			}

			@Override
			public void onFailed(String msg)
			{
				// 初始化失败处理，重试
				AlertUtils.show("提示", "SDK初始化失败", "重试", new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						initSDK();
					}
				});
			}
		});
	}

	/**
	 * Becomes true only in the init success callback and is never set back to false in this class.
	 */
	public boolean isInit()
	{
		return isInit;
	}

	// 获取平台ID
	public String getPlatformId()
	{
		// The same value heads the login payload sent in onLoginSucceed.
		return FNConfig.fn_platformId;
	}

	// 获取平台tag
	public String getPlatformTag()
	{
		return FNConfig.fn_platformTag;
	}

	// 获取RawFNPid
	public String getRawFNPid()
	{
		return FNInfo.getRawFNPid();
	}

	// 获取RawFNPTag
	public String getRawFNPTag()
	{
		return FNInfo.getRawFNPTag();
	}

	// 获取FNPID
	public String getFNPid()
	{
		return FNInfo.getFNPid();
	}

	// 获取FNPTAG
	public String getFNPTag()
	{
		return FNInfo.getFNPTag();
	}

	// 获取FNChannel
	public String getFNChannel()
	{
		return FNInfo.getFNChannel();
	}

	// 获取SYChannel
	public String getSYChannel()
	{
		return FNInfo.getSYChannel();
	}

	// 调用检查版本更新API；未初始化时记下，初始化成功后再检查
	public void checkAppVersion()
	{
		// Setting the flag first records the request when the SDK is not ready. Example: a call
		// before init leaves the flag true and sends nothing. When init succeeds, onSucceed sees
		// true and calls again, which now clears the flag and sends the check.
		isNeedCheckAppVersion = true;
		if (isInit)
		{
			isNeedCheckAppVersion = false;
			// Most outcomes report a status on CALLBACK_CHECK_APP_VERSION. A normal update loading
			// and a cancelled normal update send nothing, so the game hears nothing in those two
			// cases.
			SsjjEVDEVAN.getInstance().checkAndUpdateVersion(MainActivity.getInstance(), new SsjjFNUpdateListener()
			{
				@Override
				public void onNotSDCard()
				{
					// 需要检查SD卡 未插SD卡
					UnityUtils.call(ConstData.CALLBACK_CHECK_APP_VERSION, ConstData.CHECK_APP_VERSION_NO_SD_CARD);
				}

				@Override
				public void onNotNewVersion()
				{
					// 没有新版本，不需要更新
					UnityUtils.call(ConstData.CALLBACK_CHECK_APP_VERSION, ConstData.CHECK_APP_VERSION_GOOD);
				}

				@Override
				public void onNormalUpdateLoading()
				{
					// 普通更新结束
				}

				@Override
				public void onNetWorkError()
				{
					// 网络异常
					UnityUtils.call(ConstData.CALLBACK_CHECK_APP_VERSION, ConstData.CHECK_APP_VERSION_ON_NET_ERROR);
				}

				@Override
				public void onForceUpdateLoading()
				{
					// 强制更新结束
					UnityUtils.call(ConstData.CALLBACK_CHECK_APP_VERSION, ConstData.CHECK_APP_VERSION_ON_FORCE_UPDATE_LOADING);
				}

				@Override
				public void onException(String exception)
				{
					// 其他异常
					UnityUtils.call(ConstData.CALLBACK_CHECK_APP_VERSION, ConstData.CHECK_APP_VERSION_ON_EXCEPTION);
				}

				@Override
				public void onCheckVersionFailure()
				{
					// 检查更新失败
					UnityUtils.call(ConstData.CALLBACK_CHECK_APP_VERSION, ConstData.CHECK_APP_VERSION_ON_CHECK_VERSION_FAILURE);
				}

				@Override
				public void onCancelNormalUpdate()
				{
					// 取消普通更新
				}

				// Declining a forced update ends the app through exit().
				@Override
				public void onCancelForceUpdate()
				{
					// 取消强制更新
					exit();
				}
			});
		}
	}

	// 调用登录
	public void login()
	{
		// The result comes back only through the listener from setUserListener, which is
		// registered only after init succeeds.
		SsjjEVDEVAN.getInstance().login(MainActivity.getInstance());
	}

	// 切换用户
	public void switchUser()
	{
		// Channels without native switching get the same effect from a logout followed by a login.
		boolean isSupportSwitchUser = SsjjEVDEVAN.getInstance().isSurportFunc(SsjjFNTag.FUNC_switchUser);
		if (isSupportSwitchUser)
		{
			SsjjEVDEVAN.getInstance().switchUser(MainActivity.getInstance());
		}
		else
		{
			SsjjEVDEVAN.getInstance().logout(MainActivity.getInstance());
			SsjjEVDEVAN.getInstance().login(MainActivity.getInstance());
		}
	}

	// 设置用户监听
	private void setUserListener()
	{
		SsjjEVDEVAN.getInstance().setUserListener(new SsjjFNUserListener()
		{
			@Override
			public void onLoginSucceed(SsjjFNUser user)
			{
				// The user is stored before the game is notified, so code that reads SDKProxy.user
				// during the callback sees the new user.
				SDKProxy.user = user;
				// Fields are joined in this order: platform id, name, uid, ext. Example: "12",
				// "a", "9", "x" gives "12___a___9___x", which the game must split on the same
				// separator.
				UnityUtils.call("callback_login", getPlatformId() + "___" + user.name
						+ "___" + user.uid
						+ "___" + user.ext);
			}

			@Override
			public void onLoginFailed(String msg)
			{
				// Both failure and cancel offer only a retry that calls login again, so the login
				// prompt keeps returning until it succeeds.
				AlertUtils.show("提示", msg, "重试", new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						login();
					}
				});
			}

			@Override
			public void onLoginCancel()
			{
				AlertUtils.show("提示", "登录已取消", "重试", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						login();
					}
				});
			}

			@Override
			public void onSwitchUser(SsjjFNUser user)
			{
				// Unlike the login payload, this one has three fields and no platform id.
				UnityUtils.call("callback_switchUser", user.name + "___" + user.uid + "___"
						+ user.ext);

			}

			@Override
			public void onLogout()
			{
				// The only button calls exit(), so a logout ends the app.
				AlertUtils.show("提示", "用户登出成功", "退出（临时处理）", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						exit();
					}
				});

			}

			@Override
			public void onLogoutException(String msg)
			{
				// The exception is shown as a toast only. Nothing is sent to the game and the user
				// stays logged in as far as this class tracks.
				AlertUtils.toast("logout异常");

			}

		});
	}

	// 统计日志：按type上报登录完成、选服、创建角色、进入游戏、角色等级
	public void log(String type, String suid, String roleId, String roleName, String roleLevel, String serverId, String serverName)
	{
		// Calling equals on the constant keeps a null type from throwing. A type that matches no
		// branch sends nothing, and each branch passes only the fields its event uses.
		if (ConstData.LOG_LOGIN_FINISH.equals(type))
		{
			// 登录完成
			SsjjEVDEVAN.getInstance().logLoginFinish(suid);
		}
		else if (ConstData.LOG_SELECT_SERVER.equals(type))
		{
			// 选服
			SsjjEVDEVAN.getInstance().logSelectServer(roleLevel, roleName, serverId);
		}
		else if (ConstData.LOG_CREATE_ROLE.equals(type))
		{
			// 角色创建
			SsjjEVDEVAN.getInstance().logCreateRole(roleId, roleName, serverId, serverName);
		}
		else if (ConstData.LOG_ENTER_GAME.equals(type))
		{
			// 角色登陆
			SsjjEVDEVAN.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
		}
		else if (ConstData.LOG_ROLE_LEVEL_UP.equals(type))
		{
			// 角色等级
			SsjjEVDEVAN.getInstance().logRoleLevel(roleLevel, serverId);
		}
	}

	// 调用显示游戏中浮点
	public void showAssistant()
	{
		// On channels without a float bar, this and closeAssistant do nothing.
		boolean isSupportFloatWindow = SsjjEVDEVAN.getInstance().isSurportFunc(SsjjFNTag.FUNC_showFloatBar);
		if (isSupportFloatWindow)
		{
			SsjjEVDEVAN.getInstance().showFloatBar(MainActivity.getInstance());
		}
	}

	// 调用关闭游戏中浮点
	public void closeAssistant()
	{
		boolean isSupportFloatWindow = SsjjEVDEVAN.getInstance().isSurportFunc(SsjjFNTag.FUNC_hideFloatBar);
		if (isSupportFloatWindow)
		{
			SsjjEVDEVAN.getInstance().hideFloatBar(MainActivity.getInstance());
		}
	}

	public void exit()
	{
		// Once initialized, the process is killed only after the SDK reports its exit complete.
		// Before init, no SDK exit is attempted and the kill is immediate.
		if (isInit)
		{
			SsjjEVDEVAN.getInstance().exit(new SsjjFNExitListener()
			{

				/**
				 * onCompleted表示SDK的退出操作完成，接下来结束进程。
				 */
				@Override
				public void onCompleted()
				{
					// 杀死进程
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});
		}
		else
		{
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	// 在处理onKeyDown函数中keycode为KeyEvent.KEYCODE_BACK时，推出
	public void onKeycodeBack()
	{
		// The platform's own exit dialog is preferred. Otherwise a local confirm dialog is built,
		// and both paths reach exit() only on confirmation.
		boolean has3rdExitDialog = SsjjEVDEVAN.getInstance().isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog);
		if (has3rdExitDialog)
		{
			SsjjEVDEVAN.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener()
			{

				@Override
				public void onExit()
				{
					// 游戏处理退出事情
					exit();
				}

				@Override
				public void onCancel()
				{
					// 取消退出按钮操作
				}
			});
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
			builder.setMessage("确定退出吗？");
			builder.setPositiveButton("退出", new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// The dialog is dismissed before exit() starts the SDK exit or kills the
					// process.
					dialog.dismiss();
					exit();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			builder.show();
		}
	}

	/**
	 * 方法说明：EVDEVAN api:onNewIntent方法说明 当用外部的其他app调用mainActivity时，将通过onNewIntent方法传参，需要在main
	 * activity中对应的同名方法中调用
	 * 
	 * @param intent
	 */
	public void onNewIntent(Intent intent)
	{
		// Passes on data from an external app that opens the activity again.
		SsjjEVDEVAN.getInstance().onNewIntent(intent);
	}

	/**
	 * 方法说明：EVDEVAN api:onActivityResult方法说明
	 * 
	 * 当调用startActivityForResult接口调起其他activity，同时需要返回到FNSDK界面时调用。
	 * 
	 * @param requestCode
	 *            请求码
	 * @param resultCode
	 *            结果码
	 * @param data
	 *            意图 调用方式：activity中的同名方法中直接调用
	 * 
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		SsjjEVDEVAN.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Each lifecycle method forwards the same-named Activity callback. It must be called from that
	 * callback for the SDK to track the activity state.
	 */
	public void onStart()
	{
		SsjjEVDEVAN.getInstance().onStart();
	}

	public void onRestart()
	{
		SsjjEVDEVAN.getInstance().onRestart();
	}

	public void onResume()
	{
		SsjjEVDEVAN.getInstance().onResume();
	}

	public void onPause()
	{
		SsjjEVDEVAN.getInstance().onPause();
	}

	public void onStop()
	{
		SsjjEVDEVAN.getInstance().onStop();
	}

	public void onDestroy()
	{
		SsjjEVDEVAN.getInstance().onDestroy();
	}

	// 判断该渠道是否支持特殊api调用
	public boolean isSurportSpecialApi()
	{
		// Checks the same api name that the show methods below invoke, so a false result means
		// those calls will report a nonzero code.
		return SsjjFNSpecial.getInstance().isSurportApi("4399AssiSupportFunc");
	}

	// 显示客服中心
	public void showCallCenter()
	{
		Log.d("SDK Test", "打开客服中心……");
		// Each show method below builds the same params. Only the AssiFunc value picks the page.
		SsjjFNParams params = new SsjjFNParams();
		params.addObj(SpecialApi4399.KEY_ASSI_FUNCS, SpecialApi4399.AssiFunc.SHOW_OCS);
		SsjjFNSpecial.getInstance().invoke(MainActivity.getInstance(), "4399AssiSupportFunc", params, new SsjjFNListener()
		{

			@Override
			public void onCallback(int code, String msg, SsjjFNParams data)
			{
				if (code != 0)
				{
					// Failures are only logged. The game gets no callback from any of these show
					// methods.
					Log.e("TEST", "免注册接口调用失败：" + msg);
				}
			}
		});
	}

	// 显示用户中心
	public void showUserCenter()
	{
		Log.d("SDK Test", "打开用户中心……");
		SsjjFNParams params = new SsjjFNParams();
		params.addObj(SpecialApi4399.KEY_ASSI_FUNCS, SpecialApi4399.AssiFunc.WEB_USER);
		SsjjFNSpecial.getInstance().invoke(MainActivity.getInstance(), "4399AssiSupportFunc", params, new SsjjFNListener()
		{
			@Override
			public void onCallback(int code, String msg, SsjjFNParams data)
			{
				if (code != 0)
				{
					Log.e("TEST", "免注册接口调用失败：" + msg);
				}
			}
		});
	}

	// 显示论坛
	public void showForum()
	{
		Log.d("SDK Test", "打开论坛……");
		SsjjFNParams params = new SsjjFNParams();
		params.addObj(SpecialApi4399.KEY_ASSI_FUNCS, SpecialApi4399.AssiFunc.WEB_BBS);
		SsjjFNSpecial.getInstance().invoke(MainActivity.getInstance(), "4399AssiSupportFunc", params, new SsjjFNListener()
		{

			@Override
			public void onCallback(int code, String msg, SsjjFNParams data)
			{
				if (code != 0)
				{
					Log.e("TEST", "免注册接口调用失败：" + msg);
				}
			}
		});
	}

	// 显示官网
	public void showWebHome()
	{
		Log.d("SDK Test", "打开官网……");
		SsjjFNParams params = new SsjjFNParams();
		params.addObj(SpecialApi4399.KEY_ASSI_FUNCS, SpecialApi4399.AssiFunc.WEB_HOME);
		SsjjFNSpecial.getInstance().invoke(MainActivity.getInstance(), "4399AssiSupportFunc", params, new SsjjFNListener()
		{

			@Override
			public void onCallback(int code, String msg, SsjjFNParams data)
			{
				if (code != 0)
				{
					Log.e("TEST", "免注册接口调用失败：" + msg);
				}
			}
		});
	}

	// 显示礼包页面
	public void showWebGift()
	{
		Log.d("SDK Test", "打开逛网礼包页面……");
		SsjjFNParams params = new SsjjFNParams();
		params.addObj(SpecialApi4399.KEY_ASSI_FUNCS, SpecialApi4399.AssiFunc.WEB_GIFT);
		SsjjFNSpecial.getInstance().invoke(MainActivity.getInstance(), "4399AssiSupportFunc", params, new SsjjFNListener()
		{

			@Override
			public void onCallback(int code, String msg, SsjjFNParams data)
			{
				if (code != 0)
				{
					Log.e("TEST", "免注册接口调用失败：" + msg);
				}
			}
		});
	}

	// 显示圈子
	public void showSociety()
	{
		Log.d("SDK Test", "打开圈子……");
		SsjjFNParams params = new SsjjFNParams();
		params.addObj(SpecialApi4399.KEY_ASSI_FUNCS, SpecialApi4399.AssiFunc.SHOW_SOCIETY);
		SsjjFNSpecial.getInstance().invoke(MainActivity.getInstance(), "4399AssiSupportFunc", params, new SsjjFNListener()
		{

			@Override
			public void onCallback(int code, String msg, SsjjFNParams data)
			{
				if (code != 0)
				{
					Log.e("TEST", "免注册接口调用失败：" + msg);
				}
			}
		});
	}

	// 设置oauth2登录信息json串
	public void setOauthData(String oauthJson)
	{
		// The JSON string is passed to the SDK as it stands, with no checking here.
		SsjjEVDEVAN.getInstance().setOauthData(MainActivity.getInstance(), oauthJson);
	}

	// 上传图片接口
	public void uploadImage(String imagePath)
	{
		// The SDK receives the file path under the key "imagePath".
		SsjjFNParams params = new SsjjFNParams();
		params.add("imagePath", imagePath);
		SsjjEVDEVAN.getInstance().invoke(MainActivity.getInstance(), "uploadImage", params, new SsjjFNListener()
		{
			@Override
			public void onCallback(int code, String msg, SsjjFNParams data)
			{
				if (code == 0)
				{
					// The url is read only when code is 0, then logged and sent to the game on
					// callback_uploadImage.
					String url = data.get("url");
					UnityUtils.log("获取成功，" + url);
					UnityUtils.call("callback_uploadImage",url);
				}
				else
				{
					// On failure the message is only logged, so the game never receives
					// callback_uploadImage and must not wait on it.
					UnityUtils.log("获取失败，" + msg);
				}
			}
		});
	}

}

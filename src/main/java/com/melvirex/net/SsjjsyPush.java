/*
 * Loads a push module from a plugin archive through a DexClassLoader and drives it by reflection.
 * init discards cached plugin files when the recorded SDK version differs. loadPlugin then builds
 * the loader, creates an instance of the module class and checks that its major.minor version
 * matches SDK_VERSION. Every wrapper method calls into the static mClaszz and mLibrary that
 * loadPlugin sets, and does nothing but return an empty value while the module is absent.
 * updatePush compares a pushed version with the loaded one and starts a download when the pushed
 * one is newer.
 */
package com.melvirex.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

public class SsjjsyPush {
	private static SsjjsyPush instance = null;
	private boolean IsLoad = false;
	
	private PluginListener listener = null;
	public static Object mLibrary;
	public static Class mClaszz;
	public static final String MIN_VERSION_BASE = "";
	
	public static String mAppId;
	
	private static Context appContext;
	/**
	 * Kept in a static so the loader from the last loadPlugin stays reachable.
	 */
	private static DexClassLoader dexLoader = null;

	public static final String SDK_VERSION = "3.0.1.2";
	
	/**
	 * Builds a loader from the same settings as loadPlugin; getBaseVersion uses it when nothing is
	 * loaded yet.
	 */
	public DexClassLoader newDexClassLoader(Context context) {
    	String pluginPath = PluginUtils.getPluginPath(context, "push");
    	String optimizedPath = PluginUtils.getOptimizedPath(context, "push");
    	PluginConfig config = new PluginConfig() ;
    	config.setPluginPath(pluginPath) ;
    	config.setOptimizedPath(optimizedPath) ;
    	config.setFileName("push.zip") ;
    	config.setClassName("com.lanvelor.push.manager.PushManager") ;
    	config.setDebug("1") ;
    	config.setName("push") ;
    	return PluginUtils.createClassLoader(context, config);
    }
	
	@SuppressLint("NewApi")
	final void loadPlugin(Context context) {
        // Clears the previous load first, so a failed attempt leaves all three null rather than
        // holding earlier values.
        dexLoader = null;
        mClaszz = null;
        mLibrary = null;
        PluginConfig config = new PluginConfig() ;

        config.setPluginPath(PluginUtils.getPluginPath(context, "push")) ;
        config.setOptimizedPath(PluginUtils.getOptimizedPath(context, "push")) ;
        config.setFileName("push.zip") ;
        config.setClassName("com.lanvelor.push.manager.PushManager") ;
        config.setDebug("1") ;
        config.setName("push") ;
		DexClassLoader loader = PluginUtils.createClassLoader(context, config);
        // A null loader triggers one retry after deleting the files at the paths for push and
        // push.zip. If the retry also returns null, the loadClass call below throws and the catch
        // reports it.
        if (loader == null) {
            Log.i("sdk", "loader 1st null");
            File jarFile = new File(PluginUtils.getFilePath(context,"push"));
            PluginUtils.delete(jarFile);
            jarFile = new File(PluginUtils.getFilePath(context,"push.zip"));
            PluginUtils.delete(jarFile);
            loader = PluginUtils.createClassLoader(context, config);
            
        }
        try {
            dexLoader = loader;
            mClaszz = dexLoader.loadClass(config.getClassName());
            mLibrary = mClaszz.newInstance();
            setLogEnabled(config.isDebug());
            
            if (mLibrary == null) {
            	loadPlugin(context);
            }
            
            // 加载插件base的版本号的功能
            String pushVer = getBaseVersion( context);
            
            if (pushVer != null && pushVer.trim().length() > 0) {
                int x = pushVer.indexOf(".");
                int x2 =  pushVer.indexOf(".", x+1);
                if(x2 <=0){
                	x2 = pushVer.length();
                }
                String strSdkVer = pushVer.substring(0, x2); 
                
                int x1 = SDK_VERSION.indexOf(".");   
                int x21 =  SDK_VERSION.indexOf(".", x1+1);   
                if(x21 <=0){
                	x21 = SDK_VERSION.length();
                }
                String pushSdkVer = SDK_VERSION.substring(0,x21);
                
                int flag = cmpVersion(strSdkVer, pushSdkVer);
                if(flag != 0){
                	// Only warns; a mismatched plugin stays loaded and in use.
                	Log.e("sdk", "注意：push.zip 的版本号与 SDK的版本号不匹配！请检查是否已使用匹配的push，否则可能导致SDK不能正常工作！");
                	Log.e("sdk", "SDK 的版本号为：" + SDK_VERSION);
                	Log.e("sdk", "push.zip 的版本号为：" + pushVer);
                	Log.e("sdk", "如有疑问请联系SDK相关人员");
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
        }

        if (dexLoader == null){
            Log.i("sdk", "init error 3");
        }
        if (mClaszz == null) {
            Log.i("sdk", "init error 5");
        }
        if (mLibrary == null) {
            Log.i("sdk", "init error 7");
        }
        // The listener fires only after a successful load; setPluginListener covers a listener
        // added later.
        IsLoad = mLibrary != null;
        if (IsLoad && listener != null) {
            listener.onPluginLoaded();
        }
    }

	protected static void markSdkVersion(Context context) {
    	// Records SDK_VERSION so that later starts with the same SDK make needsUpgrade return
    	// false.
    	SharedPreferences sp = context.getSharedPreferences("push_sdk_version", Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = sp.edit();
    	edit.putString("push_sdk", SDK_VERSION);
    	edit.commit();
    	
    }
    
    /**
     * 判断已记录的SDK版本是否与当前SDK版本不一致
     * @return 如果版本不一致（需要升级），返回true，否则返回false
     */
    protected boolean needsUpgrade(Context context){
    	SharedPreferences sp = context.getSharedPreferences("push_sdk_version", Context.MODE_PRIVATE);
    	// With no stored value the default can never equal SDK_VERSION, so the first run counts as
    	// an upgrade.
    	String v = sp.getString("push_sdk", "");
    	boolean eq = SDK_VERSION.equalsIgnoreCase(v);
    	return !eq;
    }	

	private static void setLogEnabled(boolean enabled) {
        PushLog.enabled = enabled;
    }
	
	public void init(Context context){
		// Stored statically; onDestroy, initFLog and getAppUid pass this context, so they need
		// init to have run.
		this.appContext = context;
		// Runs before loadPlugin, so the files at these paths are already gone when the loader is
		// built.
		if(this.needsUpgrade(context)){
			File jarFile = new File(PluginUtils.getFilePath(context,"push"));
            PluginUtils.delete(jarFile);
            jarFile = new File(PluginUtils.getFilePath(context, "push.zip"));
            PluginUtils.delete(jarFile);
            markSdkVersion(context);
		}
		
		loadPlugin(context);
	}
	
    public void startPushService(Context appContext, String user_id,String appId,  String uid, String serverId, String channel) 
    {
    	// Stored even when the module is not loaded and the call is skipped.
    	mAppId = appId;
    	
        try {
        	if(mLibrary != null) {
        		// getMethod matches by exact parameter types, so the module must declare this
        		// six-argument signature. A mismatch, or an exception inside the call, is caught
        		// and only printed.
        		Method method = mClaszz.getMethod("startPushService", Context.class, String.class, String.class, String.class, String.class, String.class);
        		method.invoke(mLibrary, appContext, user_id, appId, uid, serverId, channel);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        	
        }
	}
    public void setPluginListener(PluginListener listener) {
        this.listener = listener;
        // Notifies at once when loading has already succeeded, so the listener fires whether it is
        // set before or after loadPlugin.
        if (this.IsLoad)
            this.listener.onPluginLoaded();
    }
    public void stopPushService(Context appContext) {
        try {
        	if(mLibrary != null) {
        		Method method = mClaszz.getMethod("stopPushService", Context.class);
        		method.invoke(mLibrary, appContext);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
        
    public void onDestroy() {
		try {
			if(mLibrary != null) {
				Method method = mClaszz.getMethod("unBindService", Context.class);
				method.invoke(mLibrary, appContext);
			}
		} catch (Exception e) {
        	e.printStackTrace();
		}
	}
    
    public void initFLog(boolean bOpen) {
		try {
			if(mLibrary != null) {
				// boolean.class matches a primitive boolean parameter, not Boolean.
				Method method = mClaszz.getMethod("initFLog", Context.class, boolean.class);
				method.invoke(mLibrary, appContext, bOpen);
			}
		} catch (Exception e) {
        	e.printStackTrace();
		}
	}
	public String getAppUid() {
		try {
			if(mLibrary != null) {
				// Returns an empty string when the module is missing or the call fails.
				return (String) mClaszz.getMethod("GetAppUid", Context.class).invoke(mLibrary, appContext);
			}
		} catch (Exception e) {
        	e.printStackTrace();
		}
		return "";
	}
    private SsjjsyPush() {
    }
    
    public String getPushSdkVer() {
		try {
			if(mLibrary != null) {
				return (String) mClaszz.getMethod("GetVersion").invoke(mLibrary);
			}
		} catch (Exception e) {
        	e.printStackTrace();
		}
		return "";
	}
    
    public boolean setTag(String pkey, String pvalue) {
		try {
			if(mLibrary != null) {
				// Returns false when the module is missing or the call fails; a null result from
				// SetTag fails the unboxing inside the try and also ends as false.
				return (Boolean) mClaszz.getMethod("SetTag",String.class, String.class).invoke(mLibrary, pkey, pvalue);
			}
		} catch (Exception e) {
        	e.printStackTrace();
		}
		return false;
	}
    
    public HashMap getTag() {
		try {
			if(mLibrary != null) {
				return (HashMap) mClaszz.getMethod("getTag").invoke(mLibrary);
			}
		} catch (Exception e) {
        	e.printStackTrace();
		}
		// Returns null, not an empty map, when the module is missing or the call fails.
		return null;
	}
    
    /**
     * Compares dotted numeric versions part by part. It returns 1 when src is higher, -1 when dest
     * is higher and 0 when they are equal. Example: "3.0" against "3.1" matches 3, then 0 < 1
     * gives -1. "3.0.1" against "3.0" matches both parts, and the longer src gives 1. Null or
     * empty input throws IllegalArgumentException, and a non-numeric part throws
     * NumberFormatException from getValue.
     */
    public static int cmpVersion(String src, String dest) {
		int r = 0;
		if (src == null || src.length() == 0 || dest == null || dest.length() == 0)
			throw new IllegalArgumentException("Invalid parameter!");

		int i = 0, j = 0;
		int[] jv = null;
		int[] sv = null;
		while (i < src.length() && j < dest.length()) {
			jv = getValue(src, i);
			sv = getValue(dest, j);
			if (sv[0] < jv[0]) {
				r = 1;
				return r;
			} else if (sv[0] > jv[0]) {
				r = -1;
				return r;
			}
			i = jv[1] + 1;
			j = sv[1] + 1;
		}
		
		// After the loop, each index sits one past the end of a string that was used up. Stepping
		// back makes it equal that string's length exactly, so any leftover parts show up as an
		// index short of the length.
		i--;
		j--;
		if (i != src.length() || j != dest.length()) {
			r = i < src.length() ? 1 : -1;
		}
		return r;
	}

    /**
     * Reads the number from start up to the next dot or the end, and returns it with the index
     * where reading stopped. Example: "3.10" at 2 gives {10, 4}.
     */
    public static int[] getValue(String src, int start) {
		StringBuilder buff = new StringBuilder();
		int index = start;

		while (index < src.length() && src.charAt(index) != '.') {
			buff.append(src.charAt(index));
			index++;
		}

		int[] r = { Integer.parseInt(buff.toString()), index };
		return r;
	}
    
    /*
     获取当前base的版本号
    */
    public static String getBaseVersion(Context context){
    	
		String baseVersion = "";
		// With the module loaded, VERSION is read from it. Otherwise a separate loader and a
		// throwaway instance are created just to read the field. Any failure leaves an empty
		// string.
		if(mClaszz != null && mLibrary != null) {
    		try {
    			baseVersion = (String) mClaszz.getField("VERSION").get(mLibrary);
    		} catch (Exception e) {
    			e.printStackTrace();
    			ErrorReporter.report(e);
    		}
    	} else {
	        ClassLoader loader = getInstance().newDexClassLoader(context);
	        Object library;
	        Class<?> clazz;
	        try{
	        	clazz =  loader.loadClass("com.lanvelor.push.manager.PushManager");
	        	library = clazz.newInstance();
	        	baseVersion = (String) clazz.getField("VERSION").get(library);
	        } catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	return baseVersion;
	}
	
	public void updatePush(Context context, Bundle bundle){   		
			String version = bundle.getString("version");
			Log.d("push sdk", "当前push版本：" + getBaseVersion(context) +" 推送过来的push版本："+ version);
			// An empty base version skips the update, and so does a pushed version that is equal
			// or older, since cmpVersion returns 1 only when the pushed version is higher.
			// Example: pushed "3.1" against base "3.0" downloads.
			if (!getBaseVersion(context).equals("") && cmpVersion(version, getBaseVersion(context)) == 1){
				downloadPlugin(context, bundle);
			}else{
				Log.d("push sdk", "当前base版本大于或等于推送过来的push版本，不需要更新");
			}
			
			
	}
	
	private void downloadPlugin(Context context, Bundle bundle){
		PushLog.log(MIN_VERSION_BASE, "start check plugin");
    	Log.i("push sdk", "下载base");
    	// The bundle's json value is passed to the task as its single argument; the callback
    	// receives this instance and the context.
    	PluginDownloadTask task = new PluginDownloadTask(context, new PluginDownloadCallback(this, context));
    	String urlFromServer = bundle.getString("json");
    	PushLog.log(MIN_VERSION_BASE, ""+urlFromServer);
    	task.execute( urlFromServer );	
	}
		
	/**
	 * Synchronized, so concurrent first calls share one instance.
	 */
	public static synchronized SsjjsyPush getInstance() {
        if (instance == null) {
        	instance = new SsjjsyPush();
        }
        return instance;
    }

	
	public static void initUncaughtExceptionHandler(Context context) {
        // Replaces the process-wide default handler, so uncaught exceptions on any thread without
        // its own handler go to the handler from CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getHandler(context));
    }
}

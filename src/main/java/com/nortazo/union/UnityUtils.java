/*
 * Sends messages from Java to Unity objects, by default to the object held in defaultGameObj,
 * which setDefaultCallbackGameObj replaces.
 */
package com.nortazo.union;

import com.unity3d.player.UnityPlayer;

public class UnityUtils {
	private static String defaultGameObj = "drive";
	public static void setDefaultCallbackGameObj(String gameObj){
		defaultGameObj = gameObj;
	}
	public static void call(String callback,String par){
		UnityPlayer.UnitySendMessage(defaultGameObj, callback,par); 
	}
	
	public static void call(String callback,String par,String gameObj){
		UnityPlayer.UnitySendMessage(gameObj, callback,par); 
	}
	/**
	 * Logs go to that default object's showLog method.
	 */
	public static void log(String msg) {
		UnityPlayer.UnitySendMessage(defaultGameObj, "showLog", msg);
	}
}

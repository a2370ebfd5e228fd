package com.lanvelor.evdevan.chat.sdk;

/**
 * CODE_SUCCEED is the only positive code; both failure and cancel are negative.
 */
public interface FNCallback<T> {
	public static final int CODE_CANCEL = -2;
	public static final int CODE_FAILED = -1;
	public static final int CODE_SUCCEED = 1;
	
	/**
	 * 
	 * @param code 成功 ： CODE_SUCCEED ; 失败 ： CODE_FAILED; 取消 : CODE_CANCEL
	 * @param msg 描述
	 * @param object 回调结果
	 */
	public void callback(int code, String msg, T object);
}

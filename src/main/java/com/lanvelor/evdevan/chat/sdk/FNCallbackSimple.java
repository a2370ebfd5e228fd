/*
 * Splits the single callback by code: CODE_SUCCEED goes to onSucc, and every other code, including
 * failure and cancel, goes to onFail.
 */
package com.lanvelor.evdevan.chat.sdk;

public abstract class FNCallbackSimple<T> implements FNCallback<T> {

	@Override
	public void callback(int code, String msg, T object) {
		if (code == CODE_SUCCEED) {
			onSucc(object);
		} else {
			onFail(code, msg);
		}
	}
	
	public abstract void onSucc(T object);
	
	public abstract void onFail(int code, String msg);

}

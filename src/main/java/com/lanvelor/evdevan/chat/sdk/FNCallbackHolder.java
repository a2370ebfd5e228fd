package com.lanvelor.evdevan.chat.sdk;

/**
 * Async calls return this so the caller can attach a callback afterwards and cancel the task.
 */
public interface FNCallbackHolder<T> {
	/**
	 * 设置回调
	 * 
	 * @param fnCallback
	 */
	void setCallback(FNCallback<T> fnCallback);
	
	/**
	 * 取消本次任务
	 */
	void cancel();
}

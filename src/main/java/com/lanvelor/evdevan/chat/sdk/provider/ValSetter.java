package com.lanvelor.evdevan.chat.sdk.provider;

/**
 * 数据设置接口
 * @param <T> 设置的值得类型
 */
public interface ValSetter<T> {
	
	/**
	 * 设置数据
	 */
	void set(T val);
}

/*
 * Holds one pending request's callback under its key, with creation time and timeout in
 * milliseconds.
 */
package com.lanvelor.evdevan.chat.dispatch;

import com.lanvelor.evdevan.chat.core.callback.ResultCallback;

public class CacheEntry {
	public String key;
	public long timeout;
	public long timestamp;
	public ResultCallback callback;
}

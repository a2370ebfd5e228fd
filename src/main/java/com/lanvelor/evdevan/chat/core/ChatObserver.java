/*
 * Marker type tying the chat package to FNObserver without adding members.
 */
package com.lanvelor.evdevan.chat.core;

import com.lanvelor.evdevan.chat.sdk.FNObserver;

public interface ChatObserver<T> extends FNObserver<T> {
}

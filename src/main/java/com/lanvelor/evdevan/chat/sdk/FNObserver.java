/*
 * Single-method listener that receives one event value of type T.
 */
package com.lanvelor.evdevan.chat.sdk;

public interface FNObserver<T> {
    void onEvent(T t);
}

/*
 * Marker interface with no methods, for types registered in ProviderManager.
 */
package com.lanvelor.evdevan.chat.sdk.provider;

public interface Provider {
	
}

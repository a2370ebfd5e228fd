/*
 * Static registry of externally supplied providers keyed by interface class name; setProvider
 * stores only LocationProvider instances, a later one replacing an earlier one, and get looks them
 * up by class.
 */
package com.lanvelor.evdevan.chat.sdk.provider;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.provider.location.LocationProvider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设置provider {@link #setProvider(Provider)}
 */
public class ProviderManager {

	private static Map<String, Provider> mMap = new LinkedHashMap<String, Provider>();

	private ProviderManager() {
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends Provider> T get(Class<T> cls) {
		// A missing entry is only logged and comes back as null, so callers must check.
		T p = (T) mMap.get(cls.getName());
		if (p == null) {
			Logger.log("未设置" + cls.getName());
		}
		return p;
	}
	
	public static void init(Context c) {
		// Discards every registered provider, so calling init after setProvider undoes the
		// registration.
		mMap.clear();
	}
	
	/**
	 * @param provider 目前只有LocationProvider
	 */
	public static void setProvider(Provider provider) {
		if (provider != null && provider instanceof LocationProvider) {
			mMap.put(LocationProvider.class.getName(), provider);
		}
	}

}

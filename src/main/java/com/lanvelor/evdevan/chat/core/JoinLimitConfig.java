/*
 * Static string settings that are read back as integers. resetDefaults clears the map and seeds
 * five join-limit keys with 1 or -1. getInt returns 0 for a missing, blank or unparsable value, so
 * a stored 0 cannot be told apart from an absent key.
 */
package com.lanvelor.evdevan.chat.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class JoinLimitConfig {
	private static Map<String, String> config = new LinkedHashMap<String, String>();
	
	protected static String get(String raw) {
		return config.get(raw);
	}

	public static void resetDefaults() {
		config.clear();

		JoinLimitConfig.put("set_join_limit_shijie", "1");
		JoinLimitConfig.put("set_join_limit_quyu", "1");
		JoinLimitConfig.put("set_join_limit_gonghui", "-1");
		JoinLimitConfig.put("set_join_limit_bangpai", "-1");
		JoinLimitConfig.put("set_join_limit_duiwu", "-1");
	}

	public static void put(String key, String value) {
		config.put(key, value);
	}
	
	public static int getInt(String key) {
		String value = get(key);
		int num = 0;
		if (value != null && value.trim().length() > 0) {
			try {
				// "-1" parses to -1, so the seeded negative values come through intact.
				num = Integer.valueOf(value);
			} catch (NumberFormatException e) {
			}
		}
		return num;
	}
}

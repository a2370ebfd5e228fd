package com.lanvelor.evdevan.core;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public class SsjjFNParams {
    final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public void add(String key, String value) {
        map.put(key, value);
    }

    public void addObj(String key, Object value) {
        map.put(key, value);
    }

    Object getObj(String key) {
        return map.get(key);
    }

    public String get(String key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }
}

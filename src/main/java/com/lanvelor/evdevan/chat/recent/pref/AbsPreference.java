/*
 * Base for per-user settings kept in an Android SharedPreferences file named "fnchat_sp_" plus the
 * subclass's suffix. initialize must run first to store the context. The file is opened lazily on
 * the first put or get, and re-initializing drops it, so the next access reopens it under the
 * current suffix. Values are typed by their runtime class; only String, Integer, Boolean, Float
 * and Long are handled.
 */
package com.lanvelor.evdevan.chat.recent.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.log.Logger;

public abstract class AbsPreference implements Initializer {

	private Context context;
	private SharedPreferences preferences = null;

	/**
	 * 取得偏好文件的名字的后缀。比如：name=user_config_xx
	 */
	protected abstract String getPrefName();

	@Override
	public void initialize(Context context) {
		this.context = context.getApplicationContext();
		preferences = null;
	}

	protected <T> void putValue(String key, T data) {
		if (ensurePreferences()) {
			try {
				SharedPreferences.Editor editor = preferences.edit();

				// data must be non-null: a null value throws here, the catch swallows it and
				// nothing is written. Any other type matches no branch, and commit then runs on an
				// unchanged editor.
				Class<?> cls = data.getClass();
				if (cls == String.class) {
					editor.putString(key, (String) data);
				} else if (cls == Integer.class) {
					editor.putInt(key, (Integer) data);
				} else if (cls == Boolean.class) {
					editor.putBoolean(key, (Boolean) data);
				} else if (cls == Float.class) {
					editor.putFloat(key, (Float) data);
				} else if (cls == Long.class) {
					editor.putLong(key, (Long) data);
				}

				editor.commit();
			} catch (Exception e) {
			}
		}
	}

	protected <T> T getValue(String key, T defaultValue) {
		T def = defaultValue;

		if (ensurePreferences()) {
			try {
				// The default's runtime class picks the getter. A null default therefore throws
				// and returns null. An unlisted type leaves value null, so null is returned rather
				// than the default. A stored value of another type throws in the getter, and the
				// default is kept.
				Class<?> cls = defaultValue.getClass();
				Object value = null;
				if (cls == String.class) {
					value = preferences.getString(key, (String) defaultValue);
				} else if (cls == Integer.class) {
					value = Integer.valueOf(preferences.getInt(key, (Integer) defaultValue));
				} else if (cls == Boolean.class) {
					value = Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultValue));
				} else if (cls == Float.class) {
					value = Float.valueOf(preferences.getFloat(key, (Float) defaultValue));
				} else if (cls == Long.class) {
					value = Long.valueOf(preferences.getLong(key, (Long) defaultValue));
				}
				def = (T) value;
			} catch (Exception e) {
			}
		}

		return def;
	}

	/**
	 * Without a context this returns false. Puts then do nothing and gets return their default.
	 */
	private boolean ensurePreferences() {
		if (context == null) {
			Logger.warn("AbsPref context == null");
			return false;
		} else {
			if (preferences == null) {
				preferences = context.getSharedPreferences("fnchat_sp_" + getPrefName(), Context.MODE_PRIVATE);
			}
		}
		return true;
	}

}

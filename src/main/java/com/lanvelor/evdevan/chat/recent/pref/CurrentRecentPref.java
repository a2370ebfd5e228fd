/*
 * Keeps the user's current Recent as JSON under "current" in a per-user preference file. The
 * Recent it replaced is held in memory only, and initialize clears both cached values.
 */
package com.lanvelor.evdevan.chat.recent.pref;

import android.content.Context;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

public class CurrentRecentPref extends AbsPreference {

	private Recent current = null;
	private Recent previous = null;

	@Override
	protected String getPrefName() {
		return "recent_" + FNChat.getUserInfo().uuid;
	}

	@Override
	public void initialize(Context context) {
		super.initialize(context);
		current = null;
		previous = null;
	}

	public void setCurrent(Recent recent) {
		// getCurrent runs before the overwrite, so previous reflects the stored value even when
		// nothing was cached yet.
		previous = getCurrent();

		// A null recent is stored as an empty string, which getCurrent reads back as no current.
		String value = recent == null ? "" : recent.toJson().toString();
		putValue("current", value);
		current = recent;
	}

	public Recent getPrevious() {
		return previous;
	}

	public Recent getCurrent() {
		if (current == null) {
			String current = getValue("current", "");
			if (current != null && current.trim().length() > 0) {
				Recent target = new Recent();
				target.fromJson(current);
				this.current = target;
			} else {
				this.current = null;
			}
		}
		return current;
	}

}

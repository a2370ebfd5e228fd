/*
 * Singleton registry of the chat's settings. initialize registers the message-notice and
 * current-recent preferences and gives each the context. The accessors then fetch the registered
 * preference by class and delegate to it. RecentManagerImpl reads and sets the open recent through
 * it.
 */
package com.lanvelor.evdevan.chat.recent;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.msg.ModuleManager;
import com.lanvelor.evdevan.chat.recent.pref.AbsPreference;
import com.lanvelor.evdevan.chat.recent.pref.CurrentRecentPref;
import com.lanvelor.evdevan.chat.recent.pref.MsgNoticePref;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

public class PrefManager extends ModuleManager<AbsPreference> implements Initializer {

	/**
	 * Created eagerly. initialize must run before the getters and setters, or the preferences have
	 * no context.
	 */
	private static PrefManager instance = new PrefManager();

	/**
	 * Always returns the same object, so no null check is needed, but initialize must have run
	 * first.
	 */
	public static PrefManager getInstance() {
		return instance;
	}

	@Override
	public void initialize(Context context) {
		// Runs before register, so a repeated initialize rebuilds the module list.
		clear();

		// 在此处注册各种设置
		register(MsgNoticePref.class);
		register(CurrentRecentPref.class);

		// Each preference gets the context here. Until then its reads return defaults and its
		// writes are dropped.
		for (AbsPreference pref : getModules()) {
			pref.initialize(context);
		}
	}

	/**
	 * The old current also moves into previous, which lives only in memory.
	 */
	public void setCurrentRecent(Recent recent) {
		CurrentRecentPref pref = get(CurrentRecentPref.class);
		pref.setCurrent(recent);
	}

	public void setGlobalMsgNotice(boolean enabled) {
		MsgNoticePref pref = get(MsgNoticePref.class);
		pref.setEnabled(enabled);
	}

	public Recent getCurrentRecent() {
		CurrentRecentPref pref = get(CurrentRecentPref.class);
		return pref.getCurrent();
	}

	/**
	 * Per the note on setCurrentRecent, this is the recent that was current before the last set.
	 */
	public Recent getPreviousRecent() {
		CurrentRecentPref pref = get(CurrentRecentPref.class);
		return pref.getPrevious();
	}

	public boolean isGlobalMsgNotice() {
		MsgNoticePref pref = get(MsgNoticePref.class);
		return pref.isEnabled();
	}

}

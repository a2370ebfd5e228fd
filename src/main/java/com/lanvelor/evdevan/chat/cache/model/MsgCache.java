/*
 * Holds one conversation's messages keyed by msgId, sorted oldest first by MsgComparator; rebuild
 * only clears.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;

import java.util.Comparator;

class MsgCache extends BaseCache<Msg> {
	private Comparator<Msg> comparator = new MsgComparator(this);

	@Override
	protected String getKey(Msg obj) {
		return obj.msgId;
	}

	@Override
	protected Comparator<? super Msg> getComparator() {
		return comparator;
	}

	@Override
	public void rebuild() {
		clear();
	}
}

package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;

import java.util.Comparator;

class MsgComparator implements Comparator<Msg> {

	MsgComparator(MsgCache cache) {
		this.cache = cache;
	}

	final MsgCache cache;

	/**
	 * Ascending by time, so index 0 is the oldest message.
	 */
	@Override
	public int compare(Msg lhs, Msg rhs) {
		return Long.compare(lhs.time, rhs.time);
	}
}

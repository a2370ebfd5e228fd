package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;

import java.util.Comparator;

class MsgComparator implements Comparator<Msg> {

	MsgComparator(MsgCache cache) {
		this.cache = cache;
	}

	final MsgCache cache;

	/**
	 * Ascending by time, so index 0 is the oldest message. Messages fetched together share a time;
	 * the server's time orders them.
	 */
	@Override
	public int compare(Msg lhs, Msg rhs) {
		int byTime = Long.compare(lhs.time, rhs.time);
		return byTime != 0 ? byTime : Long.compare(lhs.stime, rhs.stime);
	}
}

/*
 * Address split into administrative levels from nation down to street number, each held as a
 * separate string.
 */
package com.lanvelor.evdevan.chat.sdk.provider.location;

public class AddrSplitVal {
	/**
	 * 国家如中国
	 */
	public String nation;
	/**
	 * 省份如广东省
	 */
	public String province;
	/**
	 * 城市如深圳市
	 */
	public String city;
	/**
	 * 区县如龙华区
	 */
	public String district;
	/**
	 * 乡镇如华南城
	 */
	public String town;
	/**
	 * 村如百草园
	 */
	public String village;
	/**
	 * 街道如樟梓路
	 */
	public String street;
	/**
	 * 街道号如二栋一层
	 */
	public String streetNo;
	
}

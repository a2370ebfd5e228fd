/*
 * Callback contract for supplying location data: each method receives a ValSetter that the
 * implementation calls with an address, address parts, or coordinates.
 */
package com.lanvelor.evdevan.chat.sdk.provider.location;

import com.lanvelor.evdevan.chat.sdk.provider.Provider;
import com.lanvelor.evdevan.chat.sdk.provider.ValSetter;

public interface LocationProvider extends Provider {

	/**
	 * 地址信息提供
	 * 地址，包括建筑物名+地址描述
	 */
	void onGetAddrVal(ValSetter<AddrVal> setter);
	
	/**
	 * 地址分类信息提供
	 * 如广东 深圳 龙华区 等
	 */
	void onGetAddrSplitVal(ValSetter<AddrSplitVal> setter);
	
	/**
	 * 经纬度提供
	 */
	void onGetGeoVal(ValSetter<GeoVal> setter);
}

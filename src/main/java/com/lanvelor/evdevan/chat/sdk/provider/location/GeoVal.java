/*
 * Coordinate pair of longitude and latitude held as doubles.
 */
package com.lanvelor.evdevan.chat.sdk.provider.location;

public class GeoVal {
	public double longitude;
	/**
	 * 纬度
	 */
	public double latitude;
	
}

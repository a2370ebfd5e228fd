/*
 * Address pair: a place name and its descriptive address string.
 */
package com.lanvelor.evdevan.chat.sdk.provider.location;

public class AddrVal {

	public String name;
	
	public String address;
	
}

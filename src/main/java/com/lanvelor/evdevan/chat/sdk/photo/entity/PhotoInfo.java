/*
 * Photo record filled from JSON through keys such as img_id and add_time; uuid carries no alias.
 */
package com.lanvelor.evdevan.chat.sdk.photo.entity;

import com.lanvelor.evdevan.chat.core.json.JsonAlias;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class PhotoInfo extends FNEntity {

	@JsonAlias(key = "img_id")
	public String imgId;
	
	@JsonAlias(key = "img_url")
	public String url;
	
	@JsonAlias(key = "add_time")
	public String timeStr;
	
	/**
	 * Starts as UNCHECK, the state with code 0.
	 */
	@JsonAlias(key = "status")
	public PhotoStatus Status = PhotoStatus.UNCHECK;
	
	@JsonAlias(key = "up_num")
	public int upNum;
	
	@JsonAlias(key = "is_up")
	public boolean isUp;
	
	public String uuid;
}

/*
 * One friend entry from a friend list: a uid, a nickname and a head image URL, each bound by its
 * JSON key.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class FriendEntity extends FNEntity {

	@JsonField("friend_uid")
	public String friendUid;

	@JsonField("nickname")
	public String nickname;

	@JsonField("head_img_url")
	public String headImgUrl;

}

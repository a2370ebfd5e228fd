/*
 * Posts a channel's new head image URL to the modify path, and ChannelHeadCallback reports the
 * bare result.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class ChannelHeadApi extends ApiBase{
	public void modifyChannelHead(String channelId, String headImgUrl, FNCallback<Void> callback){
		headImgUrl = (headImgUrl == null) ? "" : headImgUrl;
		ChannelHeadCallback c = new ChannelHeadCallback(this, callback);
		ChannelHeadParams params = createRequest(ChannelHeadParams.class);
		// String concatenation turns a null channelId into the text "null", unlike the URL, which
		// the line above maps to empty.
		params.channelId = channelId + "";
		params.headImgUrl = headImgUrl + "";
		post(params, c);
	}
	@Override
	protected String getPath() {
		return "/service/user/modify_channel_head";
	}
}

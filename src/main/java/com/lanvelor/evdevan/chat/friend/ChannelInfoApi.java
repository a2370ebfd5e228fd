/*
 * Asks the server for one channel's details by id; ChannelInfoCallback parses the reply and passes
 * its channelInfo on through handleResponse to the caller's callback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;

public class ChannelInfoApi extends ApiBase{
	public void getChannelInfo(String channelid, FNCallback<ChannelInfo> callback){
		ChannelInfoCallback c = new ChannelInfoCallback(this, callback);
		
		ChannelIdRequest params = createRequest(ChannelIdRequest.class);
		params.channelId = channelid;
		post(params, c);
	}

	@Override
	protected String getPath() {
		return "/service/user/get_channel_info";
	}
}

/*
 * Maps numeric protocol codes to entity classes, response handlers and topic templates, and routes
 * JSON traffic both ways over MQTT. initialize fills the table and must run before sending or
 * receiving, or every lookup finds nothing. sendRequest finds the entry for an entity's exact
 * class, stamps a fresh cache key as its id, wraps it as [{"code":..,"data":..}] and publishes to
 * the formatted path. onReceive parses the same array shape and hands each element to
 * dispatchMessage, which builds the matching BaseResponse subclass and passes it to that entry's
 * handler. Handlers are created once at registration and reused for every message.
 */
package com.lanvelor.evdevan.chat.dispatch;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.mqtt.MqttTasks;
import com.lanvelor.evdevan.chat.event.AddFriendHandler;
import com.lanvelor.evdevan.chat.event.AddFriendRequest;
import com.lanvelor.evdevan.chat.event.AddFriendResult;
import com.lanvelor.evdevan.chat.event.ChannelIdRequest;
import com.lanvelor.evdevan.chat.event.ChannelMessageBody;
import com.lanvelor.evdevan.chat.event.ChannelMessageHandler;
import com.lanvelor.evdevan.chat.event.ChannelMessageResponse;
import com.lanvelor.evdevan.chat.event.ChannelSendResponse;
import com.lanvelor.evdevan.chat.event.ChannelSendResultHandler;
import com.lanvelor.evdevan.chat.event.ChannelTypeRequest;
import com.lanvelor.evdevan.chat.event.ChannelUidsRequest;
import com.lanvelor.evdevan.chat.event.ConnectionManager;
import com.lanvelor.evdevan.chat.event.CreateChannelHandler;
import com.lanvelor.evdevan.chat.event.CreateChannelRequest;
import com.lanvelor.evdevan.chat.event.CreateChannelResult;
import com.lanvelor.evdevan.chat.event.ExitChannelHandler;
import com.lanvelor.evdevan.chat.event.ExitChannelResult;
import com.lanvelor.evdevan.chat.event.FriendDeleteHandler;
import com.lanvelor.evdevan.chat.event.FriendDeleteMsg;
import com.lanvelor.evdevan.chat.event.FriendUidRequest;
import com.lanvelor.evdevan.chat.event.GroupCreateHandler;
import com.lanvelor.evdevan.chat.event.GroupCreateMsg;
import com.lanvelor.evdevan.chat.event.GroupCreateRequest;
import com.lanvelor.evdevan.chat.event.GroupExitHandler;
import com.lanvelor.evdevan.chat.event.GroupExitMsg;
import com.lanvelor.evdevan.chat.event.GroupExitRequest;
import com.lanvelor.evdevan.chat.event.GroupInviteHandler;
import com.lanvelor.evdevan.chat.event.GroupInviteMsg;
import com.lanvelor.evdevan.chat.event.GroupInviteRequest;
import com.lanvelor.evdevan.chat.event.GroupKickHandler;
import com.lanvelor.evdevan.chat.event.GroupKickMsg;
import com.lanvelor.evdevan.chat.event.GroupKickRequest;
import com.lanvelor.evdevan.chat.event.GroupMessageBody;
import com.lanvelor.evdevan.chat.event.GroupMessageHandler;
import com.lanvelor.evdevan.chat.event.GroupMessageResponse;
import com.lanvelor.evdevan.chat.event.GroupRenameHandler;
import com.lanvelor.evdevan.chat.event.GroupRenameMsg;
import com.lanvelor.evdevan.chat.event.GroupSendResponse;
import com.lanvelor.evdevan.chat.event.GroupSendResultHandler;
import com.lanvelor.evdevan.chat.event.JoinChannelHandler;
import com.lanvelor.evdevan.chat.event.JoinChannelResult;
import com.lanvelor.evdevan.chat.event.KickMemberHandler;
import com.lanvelor.evdevan.chat.event.KickMemberResult;
import com.lanvelor.evdevan.chat.event.LoginRequest;
import com.lanvelor.evdevan.chat.event.LoginResponse;
import com.lanvelor.evdevan.chat.event.LogoutRequest;
import com.lanvelor.evdevan.chat.event.SendMsgHandler;
import com.lanvelor.evdevan.chat.event.SendMsgRequest;
import com.lanvelor.evdevan.chat.event.SendMsgResult;
import com.lanvelor.evdevan.chat.event.SingleMessageHandler;
import com.lanvelor.evdevan.chat.event.SingleMessageResponse;
import com.lanvelor.evdevan.chat.event.UidListRequest;
import com.lanvelor.evdevan.chat.event.ChannelRenameMsg;
import com.lanvelor.evdevan.chat.event.ChannelInfoRequest;
import com.lanvelor.evdevan.chat.event.ChannelRenameHandler;
import com.lanvelor.evdevan.chat.core.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProtocolRegistry implements Initializer {

	/**
	 * Created when the class loads; the private constructor leaves getInstance as the only way to
	 * reach it.
	 */
	private static ProtocolRegistry instance = new ProtocolRegistry();

	/**
	 * Each template has one %s filled by formatPath. The sys pair differ only in the trailing w or
	 * r, while each user, group and channel pair uses one topic for both directions.
	 */
	protected static String sendPath = "/sys/%s/w";
	protected static String receivePath = "/sys/%s/r";
	protected static String userSendPath = "/chat/user/%s";
	protected static String userReceivePath = "/chat/user/%s";
	protected static String groupSendPath = "/chat/group/%s";
	protected static String groupReceivePath = "/chat/group/%s";
	protected static String channelSendPath = "/chat/channel/%s";
	protected static String channelReceivePath = "/chat/channel/%s";

	/**
	 * Both lookups scan this list in registration order, so for a shared code or class the
	 * earliest entry wins.
	 */
	private List<RegistryItem> registryItems = new ArrayList<RegistryItem>();

	protected static ProtocolRegistry getInstance() {
		return instance;
	}
	
	private ProtocolRegistry() {
		
	}

	/**
	 * Reflective no-arg construction; any failure, such as a missing accessible no-arg
	 * constructor, is printed and yields null instead of propagating.
	 */
	private <T> T createInstance(Class<T> c) {
		T instance = null;
		try {
			instance = c.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	/**
	 * A null handlerType marks an outgoing request type and leaves handler null. Otherwise one
	 * handler instance is made here and shared by all later messages with this code.
	 */
	private void register(int code, Class<? extends RequestEntity> requestType, Class<? extends ResponseHandler> handlerType, String path) {
		RegistryItem item = new RegistryItem();
		item.code = code;
		item.requestType = requestType;
		item.path = path;
		item.handler = handlerType != null ? (ResponseHandler)createInstance(handlerType) : null;

		registryItems.add(item);
	}

	/**
	 * Matches on code and on the entry type being a BaseResponse subclass, so an outgoing type
	 * that shares the code (102000, 103000, 104000) and does not extend BaseResponse is passed
	 * over. Only the first match is handled, and an unknown code is dropped silently. The id given
	 * to the handler comes from the "id" field inside data, the same field sendRequest fills with
	 * its key.
	 */
	private void dispatchMessage(int code, String msgId, String json) {
		for (RegistryItem item : registryItems) {
			if (code == item.code && BaseResponse.class.isAssignableFrom(item.requestType)) {
				BaseResponse response = (BaseResponse) createInstance(item.requestType);
				response.fromJson(json);

				String requestId = response.requestId;
				if (response != null) {
					item.handler.handle(requestId, response);
				}

				break;
			}
		}
	}

	/**
	 * Called after every register call in initialize, so each handler exists before any is
	 * initialized; only handlers implementing Initializer receive the context.
	 */
	private void notifyInitialized(Context context) {
		for (RegistryItem item : registryItems) {
			if (item.handler != null && item.handler instanceof Initializer) {
				Initializer initializer = (Initializer)item.handler;
				initializer.initialize(context);
			}
		}
	}

	/**
	 * The lookup compares classes exactly, so an instance of an unregistered subclass of a
	 * registered type is treated as unregistered.
	 */
	protected String sendRequest(String customPath, RequestEntity requestEntity) {
		RegistryItem targetItem = null;
		for (RegistryItem item : registryItems) {
			if (item.requestType == requestEntity.getClass()) {
				targetItem = item;
				break;
			}
		}

		String key = null;
		// An unregistered type is only logged; nothing is published and null is returned.
		if (targetItem == null) {
			Logger.log("not reg data: " + requestEntity);
		} else {
			// Setting requestId before toJson lets the key travel under the "id" name its
			// JsonField annotation declares.
			key = RequestCache.generateKey();
			requestEntity.requestId = key;

			try {
				// The wire shape is a one-element array, for example [{"code":101000,"data":...}]
				// for AddFriendRequest, which is the shape onReceive parses.
				JSONObject item = new JSONObject();
				item.put("code", targetItem.code);
				item.put("data", requestEntity.toJson());

				JSONArray ret = new JSONArray();
				ret.put(item);

				// customPath fills the template's %s, so sendPath with "u1" gives "/sys/u1/w". The
				// string is published as bytes in the platform default charset.
				String path = targetItem.formatPath(customPath);
				MqttTasks.publish(path, ret.toString().getBytes());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return key;
	}

	@Override
	public void initialize(Context context) {
		// Clearing first stops a repeated initialize from appending a second copy of every entry.
		registryItems.clear();

		register(100000, LoginRequest.class, null, sendPath);  //登陆请求
		register(100002, LogoutRequest.class, null, sendPath); //退出登陆
		register(100001, LoginResponse.class, ConnectionManager.class, receivePath);  //登陆返回

		// 个人 请求+相应
		register(101000, AddFriendRequest.class, null, sendPath); //添加好友
		register(101001, AddFriendResult.class, AddFriendHandler.class, receivePath); //添加好友返回
		register(101004, FriendUidRequest.class, null, sendPath); //删除好友
		register(101005, FriendDeleteMsg.class, FriendDeleteHandler.class, receivePath); //删除好友返回

		// 消息发送+相应
		register(102000, SendMsgRequest.class, null, userSendPath);  //发送消息接口
		// This entry shares code 102000 with SendMsgRequest. Sending looks entries up by class and
		// receiving applies the BaseResponse check, so as long as SendMsgRequest is not a
		// BaseResponse the two entries serve opposite directions.
		register(102000, SingleMessageResponse.class, SingleMessageHandler.class, userReceivePath); //消息接收返回
		register(102050, SendMsgResult.class, SendMsgHandler.class, userReceivePath);  //消息发送后回调

		// 群 请求+相应
		register(103000, GroupMessageBody.class, null, groupSendPath); //群发消息
		register(103000, GroupMessageResponse.class, GroupMessageHandler.class, groupReceivePath); //群接受消息返回
		register(103050, GroupSendResponse.class, GroupSendResultHandler.class, groupReceivePath);  //群发消息成功返回
		register(103001, UidListRequest.class, null, sendPath); //向群发送id列表请求
		register(103002, GroupCreateMsg.class, GroupCreateHandler.class, receivePath); //创建群返回
		register(103005, GroupCreateRequest.class, null, sendPath); //创建群请求
		register(103006, GroupRenameMsg.class, GroupRenameHandler.class, receivePath); //群重命名返回请求
		register(103003, GroupInviteRequest.class, null, sendPath); //群邀请请求
		register(103004, GroupInviteMsg.class, GroupInviteHandler.class, receivePath); //群邀请响应信息
		register(103011, GroupKickRequest.class, null, sendPath); //群踢人请求
		register(103012, GroupKickMsg.class, GroupKickHandler.class, receivePath); //群踢人响应
		register(103009, GroupExitRequest.class, null, sendPath); //退群请求
		register(103010, GroupExitMsg.class, GroupExitHandler.class, receivePath); //退群响应

		// 频道 请求+相应
		register(104000, ChannelMessageBody.class, null, channelSendPath);  //频道群发信息
		register(104000, ChannelMessageResponse.class, ChannelMessageHandler.class, channelReceivePath);  //频道消息接受
		register(104050, ChannelSendResponse.class, ChannelSendResultHandler.class, channelReceivePath); //频道群发响应

		register(104001, CreateChannelRequest.class, null, sendPath); //创建频道请求
		register(104002, CreateChannelResult.class, CreateChannelHandler.class, receivePath); //创建频道请求响应

		register(104005, ChannelInfoRequest.class, null, sendPath); //频道重命名请求参数
		register(104006, ChannelRenameMsg.class, ChannelRenameHandler.class, receivePath); //频道重命名响应

		register(104003, ChannelTypeRequest.class, null, sendPath); //请求加入频道参数
		register(104004, JoinChannelResult.class, JoinChannelHandler.class, receivePath); //请求加入频道响应

		register(104011, ChannelUidsRequest.class, null, sendPath); //踢人请求参数
		register(104012, KickMemberResult.class, KickMemberHandler.class, receivePath); //踢人响应

		register(104009, ChannelIdRequest.class, null, sendPath); //退出频道请求参数
		register(104010, ExitChannelResult.class, ExitChannelHandler.class, receivePath); //退出频道响应

		notifyInitialized(context);
	}

	protected void onReceive(String topic, byte[] payload) {
		// Decoded with the platform default charset, the same charset sendRequest uses to encode.
		String content = new String(payload);
		try {
			// Expects an array of objects with an int "code", a string "data" and an optional
			// "id". A JSONException ends the loop, so elements before a malformed one have already
			// been dispatched and the rest are skipped.
			JSONArray array = new JSONArray(content);
			for (int i = 0, len = array.length(); i < len; i++) {
				JSONObject item = array.getJSONObject(i);
				int code = item.getInt("code");
				String data = item.getString("data");
				String msgId = "";
				if (item.has("id")) {
					msgId = item.getString("id");
				}

				dispatchMessage(code, msgId, data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

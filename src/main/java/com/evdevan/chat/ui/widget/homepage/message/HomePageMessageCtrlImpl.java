/*
 * Feeds the message board with sample entries and keeps them in sync: loadData builds the adapter,
 * gives it to the page and fills it, and the other methods then change entries in that adapter.
 * Each entity's read flag is used as its liked state and its length as its like count; up and
 * cacelUp change these and then ask the adapter to redraw. loadData must run first, since every
 * other method uses the adapter it creates.
 */
package com.evdevan.chat.ui.widget.homepage.message;

import android.content.Context;

import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import test.com.evdevan.chat.entity.TestMessageEntity;
import test.com.evdevan.chat.entity.TestMessageEntity.MsgType;

/**
 * 社交首页留言控制器
 */
public class HomePageMessageCtrlImpl implements HomePageMessageCtrl {

	/**
	 * This field is package-private so the delete listener can build its dialog with this context.
	 */
	Context mContext;
	private HomePageMessage mPageMmessage;
	private FNQuickAdapter<TestMessageEntity> mAdapter;
	/**
	 * Set by loadData and copied into the remark of each message that sendMsg creates.
	 */
	private String mUid;

	public HomePageMessageCtrlImpl(Context context, HomePageMessage message) {
		mContext = context;
		mPageMmessage = message;
	}

	/**
	 * 获取当前时间
	 * 
	 * @return 以"yyyy-MM-dd HH:mm"格式展现的当前时间
	 */
	private String getCurTime() {
		// A new formatter is made on each call, and it uses the device's default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(new Date());
	}

	/**
	 * 获取测试数据
	 * 
	 * @return 构造的数据集合
	 */
	private List<TestMessageEntity> getTestData() {
		List<TestMessageEntity> list = new ArrayList<TestMessageEntity>();
		TestMessageEntity entity;
		// Ten top-level messages come first, followed by five replies, so the list holds 15
		// entries in that order.
		for (int index = 0; index < 10; index++) {
			entity = new TestMessageEntity();
			entity.msgId = "msg_1001";
			entity.msgType = MsgType.MESSAGE;
			entity.senderId = "sender001";
			entity.senderNickname = "刘雯雯";
			entity.sex = SexType.FEMALE;
			entity.note = "";
			entity.sendTime = "2016-09-13 11:00";
			entity.content = "你玩游戏真6, 来solo~";
			entity.receiverId = "test1001";
			entity.receiverName = "name1001";
			entity.remark = "";
			entity.ext = "";
			entity.localPath = "";
			entity.read = false;
			entity.length = 22;
			list.add(entity);
		}
		for (int index = 0; index < 5; index++) {
			entity = new TestMessageEntity();
			entity.msgId = "msg_1001";
			entity.msgType = MsgType.REPLY;
			entity.senderId = "sender001";
			entity.senderNickname = "李大牛";
			entity.sex = SexType.MALE;
			entity.note = "";
			entity.sendTime = "2016-09-13 11:00";
			entity.content = "你玩游戏真6, 来solo~";
			entity.receiverId = "test1001";
			entity.receiverName = "name1001";
			entity.remark = "";
			entity.ext = "";
			entity.localPath = "";
			entity.read = false;
			entity.length = 22;
			list.add(entity);
		}
		return list;
	}

	@Override
	public void loadData(String uid) {
		mUid = uid;
		List<TestMessageEntity> dataList = getTestData();
		mAdapter = createAdapter(mContext);
		// The adapter is attached to the page while still empty, since it is built with null data,
		// and then receives the whole list through addAll.
		mPageMmessage.setAdapter(mAdapter);
		mAdapter.addAll(dataList);
		// Both counts are fixed values, not derived from the size of the list.
		mPageMmessage.setMsgCount(123);
		mPageMmessage.setNewMsgCount(3);
	}

	public void sendMsg(String message) {
		TestMessageEntity entity = new TestMessageEntity();
		UserInfo userInfo = FNChat.getUserInfo();
		entity.msgType = MsgType.MESSAGE;
		entity.senderId = userInfo.uuid;
		entity.senderNickname = userInfo.nick;
		entity.sex = userInfo.sex;
		entity.note = userInfo.avatar;
		entity.sendTime = getCurTime();
		entity.content = message;
		entity.remark = mUid;
		entity.read = false;
		// A new message starts with no likes, and it is inserted at position 0 so it shows at the
		// top of the list.
		entity.length = 0;
		mAdapter.add(0, entity);
	}

	/**
	 * 发送留言回复
	 */
	private void sendReply() {
		
	}

	private FNQuickAdapter<TestMessageEntity> createAdapter(Context context) {
		return new MessageListAdapter(this, context,
				R.layout.fnchat_homepage_message_list_item, null);
	}

	/**
	 * 给留言点赞
	 */
	final void up(TestMessageEntity entity) {
		// Marks the entity as liked and raises its count, e.g. 22 becomes 23; notifyDataSetChanged
		// rebinds the rows so the new count is drawn.
		entity.read = true;
		entity.length++;
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 取消留言点赞
	 */
	final void cacelUp(TestMessageEntity entity) {
		// Reverses up by clearing the liked flag and lowering the count, e.g. 23 back to 22,
		// before redrawing.
		entity.read = false;
		entity.length--;
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 删除指定留言
	 */
	final void deleteMsg(TestMessageEntity entity) {
		mAdapter.remove(entity);
	}

}

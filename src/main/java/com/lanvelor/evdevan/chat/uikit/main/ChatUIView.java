/*
 * Each listener and observer is a separate class holding this view, and each calls back into its
 * package-private methods such as refreshRecents, selectRecent, refreshMsgs and loadMoreMsgs. The
 * selected chat is not stored here but in RecentManager, so ChatInputListener, ImageCompressTask
 * and RecordController send to whichever recent is current when they run. The one- and
 * two-argument constructors call init, and the three-argument one delegates to the two-argument
 * one.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManagerObserver;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;
import com.lanvelor.evdevan.chat.sdk.group.GroupManagerObserver;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManagerObserver;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.sdk.recent.entity.RecentChange;
import com.lanvelor.evdevan.chat.ui.ChatUIConfig;
import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.chat.ui.voice.VoicePlayer;
import com.lanvelor.evdevan.chat.uikit.listener.ActivityPage;
import com.lanvelor.evdevan.chat.uikit.listener.ConfirmCallback;
import com.lanvelor.evdevan.chat.uikit.listener.ItemCallback;
import com.lanvelor.evdevan.chat.uikit.listener.MessageCallback;
import com.lanvelor.evdevan.chat.uikit.listener.MessageListView;
import com.lanvelor.evdevan.chat.uikit.listener.RecentListCallback;
import com.lanvelor.evdevan.chat.uikit.listener.RecentContactListView;
import com.lanvelor.evdevan.chat.uikit.listener.TextInputCallback;
import com.lanvelor.evdevan.chat.uikit.listener.TextInputView;
import com.lanvelor.evdevan.chat.uikit.listener.TitledView;
import com.lanvelor.evdevan.chat.uikit.listener.ToolbarCallback;
import com.lanvelor.evdevan.chat.uikit.listener.ToolbarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat screen made of the recent-chat list and a detail area (chat title, message list, send bar)
 * for the current recent. It registers four SDK observers in init and redraws when they fire;
 * release removes them.
 */
public class ChatUIView extends FrameLayout {
	/**
	 * These fields are typed by listener interfaces and cast to View where visibility is set; all
	 * are looked up in init, so none is usable before init runs.
	 */
	ToolbarView titleBar;
	private TextInputView searchBar;
	ActivityPage sendBar;
	TitledView chatTitleBar;
	private RecentContactListView recentList;
	private MessageListView chatList;

	SwipeRefreshLayout refreshLayout;
	FrameLayout coverRecent;
	/**
	 * Passed on through ChatInputListener to RecordController, which adds the recording view into
	 * it.
	 */
	FrameLayout coverChat;
	/**
	 * Optional; when it is null, selecting a recent always clears its unread count, otherwise only
	 * while this panel is shown.
	 */
	DetailPanel listener;

	FriendSelectPanel presenter;
	GroupDetailPanel recentPresenter;
	RecordController voicePresenter;

	/**
	 * Used as the pull-to-refresh spinner colour in init.
	 */
	private int refreshColor = Color.parseColor("#2CB1F3");

	/**
	 * Field initializers run after the FrameLayout constructor and before init, so these exist
	 * when init registers them; release must pass these same instances.
	 */
	private FNObserver<MsgChange> msgObserver = new MsgChangeObserver(this);
	private FNObserver<RecentChange> recentObserver = new RecentChangeListener(this);
	private FNObserver<GroupChange> groupObserver = new GroupChangeListener(this);
	private FNObserver<ChannelChange> channelObserver = new ChannelChangeListener(this);

	private RecentListCallback recentSelectListener = new RecentItemListener(this);
	private MessageCallback chatListListener = new MsgActionListener(this);
	private ToolbarCallback titleBarListener = new ChatHeaderListener(this);
	private ConfirmCallback chatTitleListener = new ChatTitleListener(this);
	private TextInputCallback searchListener = new RecentSearchListener(this);
	private ItemCallback sendBarListener = new ChatInputListener(this);
	private GroupActionCallback groupActionListener = new GroupMemberActionListener(this);
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new ChatRefreshListener(this);

	public ChatUIView(Context context) {
		super(context);
		init(context);
	}

	public ChatUIView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ChatUIView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	/** 获取当前聊天会话 */
	final Recent getCurrentRecent() {
		// Reads the SDK's current recent on every call, so it reflects any setCurrentRecent made
		// elsewhere.
		return FNChat.get(RecentManager.class).getCurrentRecent();
	}

	/** 设置当前聊天会话 */
	final void setCurrentRecent(Recent recent) {
		FNChat.get(RecentManager.class).setCurrentRecent(recent);
	}

	/**
	 * Replaces the message list and scrolls only to a valid index; for example, with 3 messages a
	 * selection of 2 scrolls, while 3 or -1 does not.
	 */
	final void loadMessagesFrom(int selection) {
		Recent current = getCurrentRecent();
		List<Msg> msgList = FNChat.get(MsgManager.class).getMsgs(current);

		chatList.setList(msgList);
		if (selection >= 0 && msgList != null && msgList.size() > 0 && selection < msgList.size()) {
			chatList.setSelection(selection);
		}
	}

	/** 刷新聊天会话列表 */
	final void refreshRecents() {
		List<Recent> recents = FNChat.get(RecentManager.class).getRecents();

		// Re-selecting the current recent, or the first shown one when none is current, rebuilds
		// the title, the detail views and the messages after each list refresh.
		recentList.setList(recents);
		selectRecent(getCurrentRecent());
	}

	/** 刷新聊天列表 */
	final void refreshMsgs() {
		List<Msg> msgList = FNChat.get(MsgManager.class).getMsgs(getCurrentRecent());

		chatList.setList(msgList);
		// Scrolls to the newest message at index size-1, for example 9 of 10; a null or empty list
		// leaves the selection alone.
		if (msgList != null && msgList.size() > 0) {
			chatList.setSelection(msgList.size() - 1);
		}
	}

	/** 过滤聊天会话列表 */
	final void filterRecents(String keyword) {
		List<Recent> recents = FNChat.get(RecentManager.class).getRecents();

		// A null list from the SDK leaves the displayed list unchanged.
		if (recents != null) {
			// A blank or null keyword shows the full list; otherwise the trimmed keyword is
			// matched case-sensitively as a substring of toName or msgContent, so " ab " keeps a
			// recent named "xabc".
			if (keyword != null && keyword.trim().length() > 0) {
				keyword = keyword.trim();

				List<Recent> tempList = new ArrayList<Recent>();
				for (Recent recent : recents) {
					if (recent.toName != null && recent.toName.contains(keyword)
							|| recent.msgContent != null && recent.msgContent.contains(keyword)) {
						tempList.add(recent);
					}
				}

				recents = tempList;
			}

			recentList.setList(recents);
		}
	}

	/** 选中聊天会话列表 */
	final void selectRecent(Recent recent) {
		// With no recent given, falls back to the first entry of the displayed list, which may be
		// filtered.
		if (recent == null) {
			List<Recent> shown = recentList.getRecentList();
			if (shown != null && shown.size() > 0) {
				recent = shown.get(0);
			}
		}

		// With nothing to show, hide the detail views and the group panel and leave the current
		// recent unchanged.
		if (recent == null) {
			FNLog.e("select recent cancel! recent is null");
			setPanelVisible(false);
			recentPresenter.hide();
			return;
		}

		setPanelVisible(true);

		// Without a detail panel, the chat counts as visible and its unread count is cleared.
		boolean selected = listener != null ? listener.isShown() : true;
		if (selected) {
			FNChat.get(RecentManager.class).clearUnreadCount(recent);
		}

		// Resets the helper and the send bar and stops voice playback before switching to the new
		// chat.
		ChatUiHelper.reset();
		sendBar.refresh();
		VoicePlayer.getInstance().stop();

		// Groups with a blank name show "群聊"; single chats show the user's nick when it is
		// non-blank, else "用户" plus toId, for example "用户42"; other chat types keep toName.
		String title = recent.toName;
		if (recent.chatType == ChatType.GROUP) {
			if (recent.toName == null || recent.toName.trim().length() == 0) {
				title = "群聊";
			}
		} else if (recent.chatType == ChatType.SINGLE) {
			UserInfo user = FNChat.get(LoginManager.class).getUserInfo(recent.toId);
			if (user != null && user.nick.trim().length() > 0) {
				title = user.nick;
			} else {
				title = "用户" + recent.toId;
			}
		}

		chatTitleBar.setTitle(title);
		// Must run before refreshMsgs, which loads messages for getCurrentRecent.
		setCurrentRecent(recent);
		highlightRecent(recent);
		refreshMsgs();
		recentPresenter.hide();
	}

	/** 设置会话详情部分 */
	private void setPanelVisible(boolean show) {
		((View) chatTitleBar).setVisibility(show ? VISIBLE : INVISIBLE);
		((View) chatList).setVisibility(show ? VISIBLE : INVISIBLE);
		((View) sendBar).setVisibility(show ? VISIBLE : INVISIBLE);
	}

	/** 分页加载消息 */
	final void loadMoreMsgs() {
		// The fetched page is delivered to a MsgFetchCallback holding this view.
		Recent current = getCurrentRecent();
		FNChat.get(MsgManager.class).loadMoreMsgs(current)
				.setCallback(new MsgFetchCallback(this));
	}

	public void refresh() {
		refreshRecents();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		sendBar.onActivityResult(requestCode, resultCode, data);
	}

	public void init(Context context) {
		setBackgroundColor(Color.WHITE);
		inflate(context, R.layout.fnchat__impl_chat, this);
		// Views must be found before listeners are attached and before refreshRecents, which uses
		// recentList, chatTitleBar and chatList.
		this.titleBar = (ToolbarView) findViewById(R.id.fnchat_title_bar);
		this.searchBar = (TextInputView) findViewById(R.id.fnchat_search_bar);
		this.sendBar = (ActivityPage) findViewById(R.id.fnchat_send_bar);
		this.recentList = (RecentContactListView) findViewById(R.id.fnchat_list_recent);
		this.chatTitleBar = (TitledView) findViewById(R.id.fnchat_chat_title);
		this.chatList = (MessageListView) findViewById(R.id.fnchat_list_chat);
		this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fnchat_chat_swiperefresh);
		this.coverRecent = (FrameLayout) findViewById(R.id.fnchat_layout_cover_recent);
		this.coverChat = (FrameLayout) findViewById(R.id.fnchat_layout_cover_chat);

		// 创建presenter
		presenter = new FriendSelectPanel();
		presenter.init(context);
		// 创建presenter
		recentPresenter = new GroupDetailPanel();
		recentPresenter.setContext(context);
		// Group panel actions go to GroupMemberActionListener, which holds this view.
		recentPresenter.setCallback(groupActionListener);

		voicePresenter = new RecordController();
		// Builds the record overlay and sets the recorder's listener; touches reach it through
		// ChatInputListener.
		voicePresenter.init(context);

		this.sendBar.setListener(sendBarListener);
		this.searchBar.setListener(searchListener);
		this.recentList.setListener(recentSelectListener);
		this.chatList.setListener(chatListListener);
		this.chatTitleBar.setListener(chatTitleListener);
		this.titleBar.setListener(titleBarListener);
		this.refreshLayout.setOnRefreshListener(refreshListener);
		this.refreshLayout.setColorSchemeColors(refreshColor);

		// 添加朋友
		titleBar.setMenuButtonVisiable(ChatUIConfig.getBoolean("show_add_friend_button"));

		// Passing true registers each observer, and release passes the same objects with false.
		// The list is then loaded once so the screen is filled before any change event arrives.
		FNChat.get(MsgManagerObserver.class).observeMsgChange(msgObserver, true);
		FNChat.get(RecentManagerObserver.class).observeRecentChange(recentObserver, true);
		FNChat.get(GroupManagerObserver.class).observeGroupChange(groupObserver, true);
		FNChat.get(ChannelManagerObserver.class).observeChannelChange(channelObserver, true);
		refreshRecents();
	}

	/** Removes the observers init registered, for a view that is replaced. */
	public void release() {
		FNChat.get(MsgManagerObserver.class).observeMsgChange(msgObserver, false);
		FNChat.get(RecentManagerObserver.class).observeRecentChange(recentObserver, false);
		FNChat.get(GroupManagerObserver.class).observeGroupChange(groupObserver, false);
		FNChat.get(ChannelManagerObserver.class).observeChannelChange(channelObserver, false);
	}

	/** 高亮显示该聊天会话 */
	public void highlightRecent(Recent recent) {
		// Marks the row as selected, then redraws the list so the mark appears.
		this.recentList.setSelect(recent);
		this.recentList.refresh();
	}

	/** 返回键点击事件，关闭了弹出面板时返回false */
	public boolean onBackPressed() {
		// All three panels are checked, not just the first one open, so one press can close
		// several; consume stays true only when none was open.
		boolean consume = true;

		if (this.presenter.isShowing()) {
			presenter.hide();
			consume = false;
		}

		if (recentPresenter.isShowing()) {
			recentPresenter.hide();
			consume = false;
		}

		// 处理发送面板的返回
		if (this.sendBar.canGoBack()) {
			this.sendBar.refresh();
			consume = false;
		}

		return consume;
	}

	/** 设置ChatUIView的详情面板 */
	public void setListener(DetailPanel listener) {
		this.listener = listener;
	}
}

package com.evdevan.chat.ui.widget.homepage.message;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.evdevan.chat.ui.widget.base.BasePage;
import com.evdevan.chat.ui.widget.homepage.message.board.MessageBoard;
import com.evdevan.chat.ui.widget.homepage.message.board.MessageBoard.MessageBoardListener;
import com.evdevan.chat.ui.widget.homepage.message.board.MessageBoardImpl;

/**
 * 社交首页消息页面
 */
public class HomePageMessage extends BasePage implements MessageBoard {
	
	/**
	 * All MessageBoard calls on this page are forwarded to this delegate.
	 */
	private MessageBoard messageBoard;
	private HomePageMessageCtrl pageMessageCtrl;

    public HomePageMessage(Context context, String uid) {
        super(context);
        init(uid);
    }

    /**
     * 初始化
     */
    private void init(String uid) {
        // messageBoard must exist before loadData runs, because the controller calls setAdapter
        // and the count setters on this page during loading.
        messageBoard = new MessageBoardImpl(getContext());
        // The loading view is shown before loadData. The shown controller fills the adapter
        // synchronously inside that call, and the board then takes the loading view's place.
        pageMessageCtrl = new HomePageMessageCtrlImpl(getContext(), this);
        // 显示加载中视图
        showView(createDefaultLoadingView());
        // 加载数据
        pageMessageCtrl.loadData(uid);
        showView((View) messageBoard);
    }

	/**
	 * 设置消息列表适配器
	 */
	@Override
	public void setAdapter(BaseAdapter adapter) {
		messageBoard.setAdapter(adapter);
	}

	/**
	 * 设置输入框提示
	 */
	@Override
	public void setHint(String hint) {
		messageBoard.setHint(hint);
	}

	/**
	 * 设置留言对话框事件监听器
	 */
	@Override
	public void setListener(MessageBoardListener listsner) {
		messageBoard.setListener(listsner);
	}

	/**
	 * 设置留言数量
	 */
	@Override
	public void setMsgCount(int count) {
		messageBoard.setMsgCount(count);
	}

	/**
	 * 设置新留言数量
	 */
	@Override
	public void setNewMsgCount(int count) {
		messageBoard.setNewMsgCount(count);
	}

	/**
	 * 显示新留言提示
	 */
	@Override
	public void showNewMsgView(boolean isShow) {
		messageBoard.showNewMsgView(isShow);
	}
}

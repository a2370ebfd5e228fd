package com.evdevan.chat.ui.widget.homepage.message;

/**
 * 社交首页留言控制器
 */
public interface HomePageMessageCtrl {

	/**
	 * 加载数据
	 * 
	 * @param uuid 待加载数据的用户id
	 */
	public void loadData(String uuid);
}

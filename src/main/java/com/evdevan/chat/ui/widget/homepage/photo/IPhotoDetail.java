/*
 * View contract for the single-photo pane: the empty state, like count and state, delete
 * visibility and like animation.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

public interface IPhotoDetail {
	/** 设置默认视图 */
	public void setNullView();

	/** 设置点赞数 */
	public void setUpNum(int upNum);

	/** 设置点赞状态 */
	public void setUpStatus(boolean isUp);

	/** 显示删除按钮 */
	public void showDeleteView(boolean showDelete);

	/** 显示点赞动画 */
	public void showUpAnim();

}

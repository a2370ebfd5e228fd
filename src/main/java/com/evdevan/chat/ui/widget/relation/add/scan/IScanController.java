/*
 * Adds two operations to the base controller: loading the page's user data and following a given
 * uid.
 */
package com.evdevan.chat.ui.widget.relation.add.scan;

import com.evdevan.chat.ui.widget.base.IBaseController;

/**
 * 扫描界面控制接口
 */
public interface IScanController extends IBaseController {

	public void loadData();

	public void follow(String uid);
}

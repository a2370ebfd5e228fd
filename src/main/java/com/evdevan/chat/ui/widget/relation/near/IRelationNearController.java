/*
 * Actions the nearby view delegates: loading nearby users, following a uuid with a result
 * callback, opening a home page.
 */
package com.evdevan.chat.ui.widget.relation.near;

import com.evdevan.chat.ui.widget.base.IBaseController;
import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;

public interface IRelationNearController extends IBaseController {

	public void loadAroundUsers();
	
	public void follow(String uuid, FNCallbackSimple<Void> fnCallbackSimple);
	
	public void toHomePage(String uuid);
}

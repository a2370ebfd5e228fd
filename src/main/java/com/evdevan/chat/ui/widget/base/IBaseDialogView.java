/*
 * Show and hide contract for dialog-backed views, implemented by BaseDialogView.
 */
package com.evdevan.chat.ui.widget.base;

import android.app.Activity;

public interface IBaseDialogView {

	void show(Activity activity);

	void hide();
}

/*
 * Empty custom View whose two main constructors call the overridable initView hook; the
 * three-argument one delegates and drops defStyle.
 */
package com.lanvelor.evdevan.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class _ViewPattern extends View {
	public _ViewPattern(Context context) {
		super(context);
		initView(context);
	}

	public _ViewPattern(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public _ViewPattern(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public void initView(Context context) {
	}
}

/*
 * Search bar view that inflates its layout into itself and wires three controls, each helper given
 * this bar. Text changes go to a SearchTextWatcher, the clear button to SearchClearClickListener
 * and the right button to SearchActionClickListener. The helpers read the package-visible
 * searchEdit and listener fields at event time. So the listener set through setListenser can be
 * replaced at any time, and it may be null.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanvelor.evdevan.chat.lib.ui.R;

public class FNChatSearchBar extends LinearLayout {
	EditText searchEdit;
	ImageButton clearButton;
	private Button rightButton;

	SearchBarListener listener;

	public FNChatSearchBar(Context context) {
		super(context);
		initViews();
	}

	public FNChatSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public FNChatSearchBar(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_recent_search_bar, this);

		searchEdit = (EditText) findViewById(R.id.fnchat_search_bar_edt_query);
		clearButton = (ImageButton) findViewById(R.id.fnchat_search_bar_btn_clear);
		rightButton = (Button) findViewById(R.id.fnchat_search_bar_btn_right);

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new SearchClearClickListener(this));
		rightButton.setOnClickListener(new SearchActionClickListener(this));
	}

	public void setListenser(SearchBarListener listenser) {
		this.listener = listenser;
	}
}

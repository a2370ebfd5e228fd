/*
 * Compound search bar that inflates a query field with clear, search and cancel buttons. Each
 * control is wired to a small package-level listener class that reads this bar's package-visible
 * fields and calls its FNSocialSearchBarListener. Text edits go to SearchTextWatcher, the clear
 * button empties the field and hides the keyboard, search submits non-blank text, and cancel calls
 * onCancel. The owner sets the listener with setListenser and toggles button visibility as the
 * search state changes.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanvelor.evdevan.chat.lib.ui.R;

public class FNSocialSearchBar extends LinearLayout {
	EditText mEdtQuery;
	ImageButton mBtnClear;
	private Button mBtnSearch;
	private Button mBtnCanel;

	FNSocialSearchBarListener mListener;

	public FNSocialSearchBar(Context context) {
		super(context);
		init();
	}

	public FNSocialSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FNSocialSearchBar(Context context, AttributeSet attrs, int def) {
		// The style argument is ignored: this delegates to the two-argument constructor, so init
		// still runs exactly once.
		this(context, attrs);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_social_search_bar, this);
		mEdtQuery = (EditText) findViewById(R.id.fnchat_social_search_bar_edt_query);
		mBtnClear = (ImageButton) findViewById(R.id.fnchat_social_search_bar_btn_clear);
		mBtnSearch = (Button) findViewById(R.id.fnchat_social_search_bar_btn_search);
		mBtnCanel = (Button) findViewById(R.id.fnchat_social_search_bar_btn_cancel);

		mEdtQuery.addTextChangedListener(new SearchTextWatcher(this));
		mBtnClear.setOnClickListener(new SearchClearListener(this));
		mBtnSearch.setOnClickListener(new SearchSubmitListener(this));
		mBtnCanel.setOnClickListener(new SearchCancelListener(this));
	}

	public void setListenser(FNSocialSearchBarListener li) {
		this.mListener = li;
	}

	public void showSearchButton(boolean bShow) {
		// Uses INVISIBLE rather than GONE, so the hidden button keeps its space and the bar layout
		// does not shift.
		mBtnSearch.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);
	}

	public void showCancelSearchButton(boolean bShow) {
		mBtnCanel.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);
	}

	final void hideInputMethod() {
		InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public interface FNSocialSearchBarListener {
		void onSearchTextChange(String text);

		void onSearch(String key);

		void onCancel();
	}

}

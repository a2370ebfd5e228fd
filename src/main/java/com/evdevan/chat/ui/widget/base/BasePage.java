/*
 * FrameLayout that displays one state screen at a time. Each create method inflates an empty,
 * error, loading or offline layout, fills an optional message and hooks any retry button through a
 * wrapper listener. Creating a view does not display it; showView then replaces whatever child was
 * shown.
 */
package com.evdevan.chat.ui.widget.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * 基本View，提供基本数据显示样式，例：loading,空数据页
 *
 */
public abstract class BasePage extends FrameLayout {

   public BasePage(Context context) {
      super(context);
   }

   /**
    * 空PAGE设置默认值
    */
   protected View createDefaultEmptyView(String msg) {
      View emptyView = LayoutInflater.from(getContext()).inflate(
            R.layout.fnchat_page_nulldata, null);
      // A null message keeps the text from the layout.
      if (msg != null) {
         TextView tv = (TextView) emptyView.findViewById(R.id.fnchat_page_nulldata_tv_msg);
         tv.setText(msg);
      }
      return emptyView;
   }

   /**
    * 错误 PAGE 填充默认值
    */
   protected View createDefaultErrorView(String msg, final View.OnClickListener listener) {
      View errorView = LayoutInflater.from(getContext()).inflate(
            R.layout.fnchat_page_error, null);
      if (msg != null) {
         TextView tv = (TextView) errorView
               .findViewById(R.id.fnchat_social_page_error_tv_msg);
         tv.setText(msg);
      }

      Button btnRetry = (Button) errorView
            .findViewById(R.id.fnchat_social_page_error_btn_retry);
      // The wrapper tolerates a null listener, so a retry tap with no listener does nothing.
      btnRetry.setOnClickListener(new BasePageErrorClickListener(BasePage.this, listener));
      return errorView;
   }

   protected View createDefaultLoadingView() {
      // The loading layout has no text or button to fill.
      return LayoutInflater.from(getContext()).inflate(R.layout.fnchat_page_loading, null);
   }

   protected View createDefaultOfflineView(final View.OnClickListener retryListener) {
      View offlineView = LayoutInflater.from(getContext()).inflate(R.layout.fnchat_page_offline,
            null);
      Button btnRretry = (Button) offlineView.findViewById(R.id.fnchat_page_offline_retry);
      btnRretry.setOnClickListener(new BasePageOfflineClickListener(this, retryListener));
      return offlineView;
   }

   protected void showView(final View view) {
      // Clearing first leaves exactly one child, so repeated calls never stack state screens.
      removeAllViews();
      addView(view);
   }
}

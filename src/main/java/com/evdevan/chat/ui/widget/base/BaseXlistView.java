/*
 * Paged pull-to-refresh list built on BaseFrameView. initContentData restores the saved refresh
 * time, attaches an adapter that delegates row binding to fillItemView, and starts a refresh.
 * loadListData only records the page and marks a load as in progress. The result arrives through
 * updateListUi, which fills the adapter, sets the status and calls onRequestLoad to stop the list
 * indicators, save the refresh time and clear isLoading.
 */
package com.evdevan.chat.ui.widget.base;

import android.content.Context;
import android.view.View;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.evdevan.chat.ui.common.util.ConvertUtil;
import com.evdevan.chat.ui.common.util.SPUtils;
import com.evdevan.chat.ui.common.widget.BaseStatusView;
import com.evdevan.chat.ui.common.xlistview.XListView;
import com.evdevan.chat.ui.common.xlistview.XListView.IXListViewListener;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseXlistView<T> extends BaseFrameView implements IXListViewListener {

   private FNQuickAdapter<T> xListAdapter;
   private XListView xListView;
   /**
    * The 1-based page last requested; loadListData clamps zero or negative pages to 1.
    */
   private int currentPage = 1;

   /**
    * True when the load in flight is page 1; on failure, updateListUi reads it to choose between
    * ERROR and stepping back a page.
    */
   public boolean isToRefresh = false;
   private boolean isLoading = false;
   private SPUtils spUtils;
   private String lastRefreshTime;

   public BaseXlistView(Context context) {
      super(context);
   }

   @Override
   public void addObservers() {
   }

   @Override
   public void removeObservers() {
   }

   @Override
   protected void preConfigStatus(final BaseStatusView statusView) {
      // Starts in LOADING, and a retry from the status view restarts from page 1.
      statusView.setInitialStatus(BaseStatusView.STATUS.LOADING);
      statusView.setRetryListener(new BaseXlistViewRetryListener(this));
   }

   @Override
   protected void initContentData(Context context) {
      spUtils = new SPUtils(this.getContext(), "FN_SDK_CHAT_SP");
      // Falls back to the current system time when nothing is stored under the subclass key.
      lastRefreshTime = spUtils.getString(getRefreshPageSpKey(),
            ConvertUtil.formatSysDate());
      xListView.setRefreshTime(ConvertUtil.formatTime(lastRefreshTime));

      xListAdapter = new BaseXlistViewAdapter<T>(this, getActivityContext(), getItemResId());
      xListView.setAdapter(xListAdapter);
      onRefresh();
   }

   @Override
   protected View initContentView(Context context) {
      View contentView = View.inflate(getActivityContext(), getLayoutResId(), null);
      xListView = (XListView) contentView.findViewById(getXListViewId());
      xListView.setPullRefreshEnable(true);
      xListView.setPullLoadEnable(true);
      xListView.setXListViewListener(this);
      return contentView;
   }

   protected abstract int getLayoutResId();

   protected XListView getXListView() {
      return xListView;
   }

   protected boolean isPullLoadEnable() {
      return true;
   }

   @Override
   public void onLoadMore() {
      // loadListData moves currentPage only when it starts the load.
      loadListData(currentPage + 1);
   }

   @Override
   public void onRefresh() {
      currentPage = 1;
      loadListData(currentPage);
   }

   protected void loadListData(final int page) {
      // Drops overlapping requests. isLoading is cleared only in onRequestLoad, so a result must
      // come through updateListUi before another load goes ahead.
      if (isLoading) {
         return;
      }
      // Example: onLoadMore with currentPage 2 requests page 3, which sets currentPage to 3 and
      // isToRefresh to false; onRefresh requests page 1 and sets isToRefresh to true.
      int requestPage = page <= 0 ? 1 : page;
      currentPage = requestPage;
      checkLoadMore(isPullLoadEnable());
      if (requestPage == 1) {
         isToRefresh = true;
      } else {
         isToRefresh = false;
      }
      isLoading = true;
   }

   protected void checkLoadMore(final boolean canLoadMore) {
      if (canLoadMore) {
         xListView.setPullLoadEnable(true);
      } else {
         xListView.setPullLoadEnable(false);
      }
   }

   private void onRequestLoad() {
      xListView.stopRefresh();
      xListView.stopLoadMore();
      // The label is given the previous load's time before the current time is stored for the next
      // load.
      xListView.setRefreshTime(ConvertUtil.formatTime(lastRefreshTime));
      lastRefreshTime = ConvertUtil.formatSysDate();
      spUtils.putString(getRefreshPageSpKey(), lastRefreshTime);
      isLoading = false;
   }

   protected abstract int getXListViewId();

   protected abstract int getItemResId();

   /**
    * 每个item数据填充
    */
   protected abstract void fillItemView(final FNBaseAdapterHelper helper, T t);

   protected abstract String getRefreshPageSpKey();

   @Override
   public void onDialogDismiss() {
      removeCallbacks(null);
      super.onDialogDismiss();
   }

   public void updateListUi(final int code, final String msg, List<T> jsonModels,
         boolean isToRefresh) {
      // Code 1 is success. Any other code toasts the code and msg and switches to ERROR, or for a
      // failed load-more keeps the rows shown and steps back to the page that loaded last.
      if (code == FNCallback.CODE_SUCCEED) {
         List<T> updateModels = jsonModels;
         if (updateModels == null) {
            updateModels = new ArrayList<T>();
         }

         if (isToRefresh) {
            if (updateModels.isEmpty()) {
               // When the flag argument is true and no rows came back, pull-to-load-more is turned
               // off.
               checkLoadMore(false);
            }
            xListAdapter.addAll(updateModels);
         } else {
            xListAdapter.replaceAll(updateModels);
         }

         // The status follows the adapter's total rows, not just this batch: appending an empty
         // batch to 20 existing rows still shows LOADED.
         if (xListAdapter.isEmpty()) {
            setStatus(BaseStatusView.STATUS.EMPTY);
         } else {
            setStatus(BaseStatusView.STATUS.LOADED);
         }
      } else {
         FNLog.toast(getContext(), "请求失败, code: " + code + ", msg: " + msg);
         if (this.isToRefresh) {
            setStatus(BaseStatusView.STATUS.ERROR);
         } else {
            // Example: a failed load of page 3 moves currentPage back to 2, so the next load-more
            // asks for page 3 again.
            currentPage--;
         }
      }
      // Runs on success and failure alike, so isLoading is cleared after every result.
      onRequestLoad();
   }

   public FNQuickAdapter<T> getXListViewAdapter() {
      return xListAdapter;
   }
}

package com.evdevan.chat.ui.common.quickadapter;

/**
 * Implement this interface to allow adapters to support multiple item types.
 */
public interface FNMultiItemTypeSupport<T> {
  /**
   * Layout inflated for this position when multi-type support is set.
   */
  int getLayoutId(int position, T item);

  int getViewTypeCount();

  int getItemViewType(int postion, T item);
}

/*
 * Blacklist tab: each page load runs the base loadListData first, then requests that page of the
 * blacklist into a new list callback.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.content.Context;

public class RelationContactTabBlacklist extends RelationContactAbsTabView {
    public RelationContactTabBlacklist(Context context) {
        super(context);
    }

    @Override
    protected void loadListData(int page) {
        super.loadListData(page);
        relationContactController.loadMyBlackList(getRequestCallback(), page, true);
    }
}

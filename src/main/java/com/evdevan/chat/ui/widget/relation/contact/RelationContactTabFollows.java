/*
 * Follows tab: runs the base loadListData, then fetches the requested page of followed users into
 * a new list callback.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.content.Context;

public class RelationContactTabFollows extends RelationContactAbsTabView {
    public RelationContactTabFollows(Context context) {
        super(context);
    }

    @Override
    protected void loadListData(int page) {
        super.loadListData(page);
        relationContactController.loadMyFollows(getRequestCallback(), page, true);
    }
}

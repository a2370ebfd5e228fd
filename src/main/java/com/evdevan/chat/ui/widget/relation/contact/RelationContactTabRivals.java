/*
 * Rivals tab: runs the base loadListData, then fetches the requested page of rivals into a new
 * list callback.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.content.Context;

public class RelationContactTabRivals extends RelationContactAbsTabView {
    public RelationContactTabRivals(Context context) {
        super(context);
    }

    @Override
    protected void loadListData(int page) {
        super.loadListData(page);
        relationContactController.loadMyRivals(getRequestCallback(), page, true);
    }
}

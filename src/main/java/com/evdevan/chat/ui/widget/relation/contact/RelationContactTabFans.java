/*
 * Fans tab: runs the base loadListData, then fetches the requested page of fans, typed UP in the
 * controller, into a new list callback.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.content.Context;

public class RelationContactTabFans extends RelationContactAbsTabView {
    public RelationContactTabFans(Context context) {
        super(context);
    }

    @Override
    protected void loadListData(int page) {
        super.loadListData(page);
        relationContactController.loadMyFans(getRequestCallback(), page, true);
    }
}

/*
 * Carries out the nearby view's actions: following through RelationManager, loading nearby users
 * by first asking the LocationProvider for a location, and opening a home page through
 * FNChatSocial.
 */
package com.evdevan.chat.ui.widget.relation.near;

import com.evdevan.chat.ui.FNChatSocial;
import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.provider.ProviderManager;
import com.lanvelor.evdevan.chat.sdk.provider.location.LocationProvider;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;

public class RelationNearController implements IRelationNearController {

    RelationNear relationNear;

    public RelationNearController(RelationNear relationNear) {
        this.relationNear = relationNear;
    }

    @Override
    public void follow(String uuid, FNCallbackSimple<Void> fnCallbackSimple) {
        RelationManager relationManager = FNChat.get(RelationManager.class);
        // Requests a FOLLOW relation and hands the result to the caller's callback; no local state
        // changes here.
        relationManager.updateRelation(uuid, RelationType.FOLLOW).setCallback(fnCallbackSimple);
    }

    @Override
    public void loadAroundUsers() {
        // A new GeoValSetter per load; it receives the location and starts the nearby fetch.
        ProviderManager.get(LocationProvider.class)
                       .onGetGeoVal(new GeoValSetter(this));
    }


    @Override
    public void toHomePage(String uuid) {
        FNChatSocial.getInstance().showHomePage(relationNear.getContext(), uuid);
    }
}

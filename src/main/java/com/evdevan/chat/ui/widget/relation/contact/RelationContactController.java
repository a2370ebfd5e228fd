/*
 * Implements IRelationContactController on top of the chat SDK. Profile and list requests go
 * through the login and relation managers, whose returned request objects receive the caller's
 * callback via setCallback. Each list loader maps its tab to a RelationType, with fans fetched as
 * UP. Private chat and home page navigation go to the UI entry points.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.app.Activity;
import android.content.Context;

import com.evdevan.chat.ui.FNChatSocial;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;
import com.lanvelor.evdevan.chat.ui.FNChatUI;

import java.util.List;

public class RelationContactController implements IRelationContactController {

    @Override
    public void getMyselfInfo(FNCallbackSimple<UserInfo> callback) {
        // Uses the uuid from FNChat.getUserInfo(), so that call must return a user.
        FNChat.get(LoginManager.class).fetchUserInfo(FNChat.getUserInfo().uuid).setCallback(callback);
    }

    @Override
    public void loadMyFollows(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld) {
        FNChat.get(RelationManager.class).fetchRelationList(RelationType.FOLLOW, pageIndex).setCallback(callback);
    }

    @Override
    public void loadMyFans(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld) {
        FNChat.get(RelationManager.class).fetchRelationList(RelationType.UP, pageIndex).setCallback(callback);
    }

    @Override
    public void loadMyRivals(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld) {
        FNChat.get(RelationManager.class).fetchRelationList(RelationType.ENEMY, pageIndex).setCallback(callback);
    }

    @Override
    public void loadMyBlackList(FNCallback<List<UserInfo>> callback, int pageIndex, boolean clearOld) {
        FNChat.get(RelationManager.class).fetchRelationList(RelationType.BLACK, pageIndex).setCallback(callback);
    }

    @Override
    public void removeFromBlackList(String uuid, FNCallbackSimple<Void> callback) {
        // Unblacking and following both use updateRelation, differing only in the RelationType
        // sent.
        FNChat.get(RelationManager.class).updateRelation(uuid, RelationType.UNBLACK).setCallback(callback);
    }

    @Override
    public void follow(String uuid, FNCallbackSimple<Void> callback) {
        FNChat.get(RelationManager.class).updateRelation(uuid, RelationType.FOLLOW).setCallback(callback);
    }

    @Override
    public void chatTo(Context context, String uuid, FNCallback<Void> callback) {
        // Chat needs an Activity; any other context, null included, makes the callback receive
        // CODE_FAILED, a message and null data, and no chat is started.
        if (context instanceof Activity) {
            FNChatUI.chatTo((Activity) context, uuid, callback);
        } else {
            callback.callback(FNCallback.CODE_FAILED, "context should be Activity instance", null);
        }
    }

    @Override
    public void toHomePage(Context context, String uuid) {
        // Unlike chatTo, no context type check is made here; the context is passed on as is.
        FNChatSocial.getInstance().showHomePage(context, uuid);
    }
}

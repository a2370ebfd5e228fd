package com.evdevan.chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.evdevan.chat.ui.common.dialog.FNDialog;
import com.evdevan.chat.ui.widget.homepage.HomePage;
import com.evdevan.chat.ui.widget.relation.Relation;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.login.LoginManagerObserver;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;

/**
 * Process-wide singleton sharing one dialog, the current home page and the relation page.
 */
public class FNChatSocial {
	private HomePage mHomePage;
	private Relation mRelation;

	Dialog mDialog;

	String mUuid;

	private Context mContext;

    public static FNChatSocial getInstance(){
        return FNChatSocialHolder.instance;
    }

    FNChatSocial(){
    }

    /**
     * Forwards results only to pages already created; either may still be null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mHomePage != null) {
            mHomePage.onActivityResult(requestCode, resultCode, data);
        }
        if (mRelation != null) {
            mRelation.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showHomePage(Context context, String uuid){
        if (context == null || uuid == null ) {return;}

        // Registered on every call. A successful login clears mUuid, so the next show rebuilds the
        // home page.
        FNChat.get(LoginManagerObserver.class).observeLoginChange(observerLogin, true);

        // Built with the first context passed, and again when shown from another context, whose
        // window the old dialog and home page are not bound to; the home page is then rebuilt too.
        if (mDialog == null || mContext != context) {
            mDialog = FNDialog.getDialog(context, new DialogBackCallback(this));
            mContext = context;
            mUuid = null;
        }

        // A different user gets a fresh home page; the same user reuses the existing one
        if (mUuid == null || !mUuid.equals(uuid)) {
            mUuid = uuid;
            mHomePage = null;
            mHomePage = new HomePage(context, mUuid);
        } else {
            if (mHomePage == null) {
                mHomePage = new HomePage(context, mUuid);
            }
        }

        // Reset on each show; closing the home page dismisses the shared dialog.
        mHomePage.setListener(new HomePageCloseListener(this));
        mDialog.setCancelable(true);
        mDialog.setContentView(mHomePage);
        mDialog.show();
    }

    public void showRelationPage(Context context) {
        if (mRelation == null) {
            mRelation = new Relation();
        }
        // context must be an Activity, or the cast throws ClassCastException.
        mRelation.show((Activity)context);
    }

    private FNObserver<LoginChange> observerLogin = new LoginChangeObserver(this);

}

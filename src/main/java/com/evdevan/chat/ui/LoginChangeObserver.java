package com.evdevan.chat.ui;

import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;

class LoginChangeObserver implements FNObserver<LoginChange> {
    final FNChatSocial owner;
    LoginChangeObserver(FNChatSocial owner) {
        this.owner = owner;
    }

    /**
     * Only a successful login clears mUuid, so showHomePage builds a new HomePage even for the
     * same uuid.
     */
    public void onLoginChange(LoginChange loginChange) {
        if(loginChange.status == LoginStatus.SUCC){
            owner.mUuid = null;
        }
    }

    @Override
    public void onEvent(LoginChange loginChange) {
        onLoginChange(loginChange);
    }
}

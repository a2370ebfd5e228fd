/*
 * Drives login over the chat connection. initialize registers a listener for connection status.
 * Each successful connect subscribes the user's reply topic and sends a login request, while a
 * failure or break publishes a LoginChange and may schedule a retry. The same object handles
 * LoginResponse replies, and userInfo and reconnectCount carry state from one connect to the next.
 */
package com.lanvelor.evdevan.chat.event;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatObserver;
import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.msg.CallbackRegistry;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;
import com.lanvelor.evdevan.chat.dispatch.ChatGateway;
import com.lanvelor.evdevan.chat.mqtt.MqttTasks;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.core.task.TaskExecutor;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManagerObserver;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginChange;
import com.lanvelor.evdevan.chat.sdk.login.entity.LoginStatus;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.util.NetUtil;

import java.util.Timer;

public class ConnectionManager extends ResponseHandler<LoginResponse> implements Initializer {
	/**
	 * Holds the user from the last successful connect and stays null until then, so the first
	 * connect never clears the stored extra.
	 */
	UserInfo userInfo = null;
	
    ChatObserver<ConnChange> connListener = new ConnChangeListener(this);
	Context context;
	 
    /**
     * scheduleReconnect compares this against 10, and it is reset to 0 after each successful
     * connect.
     */
    int reconnectCount = 0;
    
    
    
    public ConnectionManager() {
	}
    
   
    
	@Override
	public void initialize(Context context) {
		// The stored context is later read by scheduleReconnect for its network check, so
		// initialize must run before any retry is scheduled.
		this.context = context;
	    
		FNChat.get(LoginManagerObserver.class).observeConnStatus(connListener, true);
	}

	void onConnChange(ConnChange change) {
		ConnStatus status = change.status;
		LoginStatus loginStatus = LoginStatus.NOT_LOGIN;
		
		LoginChange loginChange = new LoginChange();
		
		if(status == ConnStatus.SUCC) {
			UserInfo user = FNChat.getUserInfo();
			// 用户切换后, 登录的extra需要清除
			if(this.userInfo != null && !user.uuid.equals(this.userInfo.uuid)) {
				// Example: if user A connected earlier and user B connects now, the extra is
				// emptied, and the branch below logs B in with the session id instead.
				ChatSession.setExtra("");
			}
			
			this.userInfo = user;
			
			String extra = ChatSession.getExtra();
			
			String reqId = null;
			
			// the reply topic is subscribed first, so the login answer can reach this client
			MqttTasks.subscribe(String.format(ChatGateway.replyPath, user.uuid));
			
			if(extra == null || extra.trim().length() == 0) {
				RequestEntity entity = ChatRequestFactory.createLoginRequest(ChatSession.getSessionId());
				
				// send returns the request id under which the login callback, if there is one, is
				// cached in RequestCache.
				reqId = entity.send(user.uuid);
			} else {
				RequestEntity entity = ChatRequestFactory.createForUser(extra);
				reqId = entity.send(user.uuid);
			}
			
			ResultCallback callback = CallbackRegistry.getLoginCallback();
			if(callback != null) {
				RequestCache.register(reqId, callback);
			}
			
			
			reconnectCount = 0;
			
		} else if(status == ConnStatus.FAIL) {
			// An earlier login-elsewhere status is kept, and any other status becomes BREAK.
			if(ChatSession.getLoginStatus() == LoginStatus.LOGIN_OTHER_PLACE) {
				loginStatus = LoginStatus.LOGIN_OTHER_PLACE;
			} else {
				loginStatus = LoginStatus.BREAK;
			}
			
			loginChange.msg = change.msg;
			loginChange.status = loginStatus;
			loginChange.user = FNChat.getUserInfo();
			
			EventDispatcher.dispatch(loginChange);
			
			TaskExecutor.post(new DisconnectNotifier(this));
			
			scheduleReconnect();
		} else if(status == ConnStatus.BREAK) {
			if(ChatSession.getLoginStatus() == LoginStatus.LOGIN_OTHER_PLACE) {
				loginStatus = LoginStatus.LOGIN_OTHER_PLACE;
			} else {
				loginStatus = LoginStatus.BREAK;
			}
			
			loginChange.msg = change.msg;
			loginChange.status = loginStatus;
			loginChange.user = FNChat.getUserInfo();
			
			// Unlike the FAIL branch, this branch also writes the derived status back to
			// ChatSession.
			ChatSession.setLoginStatus(loginStatus);
			EventDispatcher.dispatch(loginChange);
			
			scheduleReconnect();
		}
	}
	
    private void scheduleReconnect() {
    		// A retry is scheduled only while ChatSession's status isn't SUCC; ConnChangeListener
    		// has already updated that status for the current event.
    		if(ChatSession.getConnStatus() != ConnStatus.SUCC) {
    			// 别处登录不需要登录
    			if(ChatSession.getLoginStatus() == LoginStatus.LOGIN_OTHER_PLACE) {
    				Logger.log("reconn cancel: login other place");
    				return;
    			}
    			
    			// 最多重连指定次数
    		    if(reconnectCount > 10) {
    		    	return;
    		    }

    		    // The delay is in milliseconds: 500 when NetUtil reports a network and 3000 when
    		    // it doesn't. A count above 10 returns before this point.
    		    int delay = NetUtil.hasNet(context) ? 500 : 3000;
    		    
    		    // Each retry creates its own java.util.Timer, which runs NetworkRetryTask once
    		    // after the delay.
    		    new Timer().schedule(new NetworkRetryTask(this), delay);
    		}
    	}

	@Override
	public void handle(String respId, LoginResponse msg) {
		Logger.log("onReceive " + msg);
		
		// This method only logs; the login result and its respId are handed to LoginResultThread
		// through TaskExecutor.
		TaskExecutor.execute(new LoginResultThread(this, msg, respId));
	}

}

package com.nortazo.union;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.FNOption;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.login.entity.OauthInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManagerObserver;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;
import com.lanvelor.evdevan.chat.ui.FNChatUI;
import com.lanvelor.evdevan.chat.ui.FNChatUIListener;
import com.lanvelor.evdevan.core.FNInfo;

public class ChatSdk {
    public final static String ACTION_press_back = "press_back";
    public final static String ACTION_click_back_to_game = "click_back_to_game";
    public final static String ACTION_click_add_friend = "click_add_friend";
    public final static String ACTION_click_user_head_in_chat_list = "click_user_head_in_chat_list";
    public final static String ACTION_click_user_head_in_user_info = "click_user_head_in_user_info";
    public final static String ACTION_click_user_head_in_group_info = "click_user_head_in_group_info";
    public final static String ACTION_record_voice_start = "record_voice_start";
    public final static String ACTION_record_voice_end = "record_voice_end";
    public final static String ACTION_play_voice_start = "play_voice_start";
    public final static String ACTION_play_voice_end = "play_voice_end";

    public void callFun(String fun, String param) {
        UnityUtils.log(fun + ":" + param);
        if (fun.equals("login")) {
            login(param);
        } else if (fun.equals(ChatData.chatTo)) {
            chatTo(param);
        } else if (fun.equals("setConfig")) {
            setConfig(param);
        } else if (fun.equals(ChatData.show)) {
            show();
        } else if (fun.equals(ChatData.hide)) {
            hide();
        } else if (fun.equals(ChatData.hideKeepCache)) {
            hideKeepCache();
        } else if (fun.equals(ChatData.updateUser)) {
            updateUser(param);
        } else if (fun.equals(ChatData.updateRelation)) {
            updateRelation(param);
        }
    }

    private void setConfig(String param) {
        String u[] = param.split(ConstData.CALLBACK_SLIT, -1);
        FNChatUI.setConfig(u[0], u[1]);
    }

    public ChatSdk() {
        init();
        observeMsgChange();
        setUIListener();
    }

    private void init() {
        FNOption option = new FNOption();
        option.gameId = FNInfo.getFNGid();
        option.gameKey = "YOUR_GAME_KEY";
        option.platformId = FNInfo.getFNPid();
        FNChat.init(MainActivity.getInstance(), option);
        FNChatUI.init(MainActivity.getInstance());
    }

    private void observeMsgChange() {
        final FNObserver<MsgChange> obsMsgChange = new FNObserver<MsgChange>() {
            public void onEvent(MsgChange data) {
                if (data.state == MsgChange.STATE_RECEIVE) {
                    updateUnread();
                }
            }
        };
        FNChat.get(MsgManagerObserver.class).observeMsgChange(obsMsgChange, true);
    }

    private FNChatUIListener mFNChatUIListener = new FNChatUIListener() {
        @Override
        public void onEvent(String action, Object data) {
            if (action.equalsIgnoreCase(ACTION_press_back)) {
                FNChatUI.hide();
                UnityUtils.call(ConstData.CALLBACK_chat_event, ACTION_press_back);
            } else if (action.equalsIgnoreCase(ACTION_click_back_to_game)) {
                FNChatUI.hide();
                UnityUtils.call(ConstData.CALLBACK_chat_event, ACTION_click_back_to_game);
            } else if (action.equalsIgnoreCase(ACTION_click_add_friend)) {
                UnityUtils.call(ConstData.CALLBACK_chat_event, ACTION_click_add_friend);
            } else if (action.equalsIgnoreCase(ACTION_click_user_head_in_chat_list)) {
                MinUser user = (MinUser) data;
                UnityUtils.call(ConstData.CALLBACK_chat_event,
                        ACTION_click_user_head_in_chat_list + "___" + user.uuid + "___" + user.nick);
            } else if (action.equalsIgnoreCase(ACTION_click_user_head_in_user_info)) {
                MinUser user = (MinUser) data;
                UnityUtils.call(ConstData.CALLBACK_chat_event,
                        ACTION_click_user_head_in_user_info + "___" + user.uuid + "___" + user.nick);
            } else if (action.equalsIgnoreCase(ACTION_click_user_head_in_group_info)) {
                MinUser user = (MinUser) data;
                UnityUtils.call(ConstData.CALLBACK_chat_event,
                        ACTION_click_user_head_in_group_info + "___" + user.uuid + "___" + user.nick);
            } else if (action.equalsIgnoreCase(ACTION_record_voice_start)) {
                UnityUtils.call(ConstData.CALLBACK_chat_event, ACTION_record_voice_start);
            } else if (action.equalsIgnoreCase(ACTION_record_voice_end)) {
                UnityUtils.call(ConstData.CALLBACK_chat_event, ACTION_record_voice_end);
            } else if (action.equalsIgnoreCase(ACTION_play_voice_start)) {
                UnityUtils.call(ConstData.CALLBACK_chat_event, ACTION_play_voice_start);
            } else if (action.equalsIgnoreCase(ACTION_play_voice_end)) {
                UnityUtils.call(ConstData.CALLBACK_chat_event, ACTION_play_voice_end);
            }
        }
    };

    private void setUIListener() {
        FNChatUI.setUIListener(mFNChatUIListener);
    }

    public void login(String param) {
        String u[] = param.split(ConstData.CALLBACK_SLIT, -1);
        OauthInfo oauth = new OauthInfo();
        oauth.uid = u[0];
        oauth.roleId = u[1];
        oauth.roleName = u[2];
        oauth.serverId = u[3];
        oauth.oauthData = u[4];

        UserInfo user = new UserInfo();
        user.uuid = u[5];
        user.nick = u[6];
        user.avatar = u[7];
        user.sex = getSex(u[8]);
        FNChat.get(LoginManager.class).login(oauth, user).setCallback(new FNCallback<Void>() {
            public void callback(int errorCode, String msg, Void arg) {
                if (errorCode == FNCallback.CODE_SUCCEED) {
                    UnityUtils.log("登录成功，" + msg);
                } else {
                    UnityUtils.log("登录失败，" + msg);
                }
            }
        });
        UnityUtils.log("login" + user.uuid + ":" + oauth.uid);
    }

    SexType getSex(String sex) {
        if (sex.equals("1")) {
            return SexType.MALE;
        } else if (sex.equals("2")) {
            return SexType.FEMALE;
        } else
            return SexType.UNDEFINE;
    }

    public void chatTo(String toUuid) {
        FNChatUI.chatTo(MainActivity.getInstance(), toUuid, new FNCallback<Void>() {

            @Override
            public void callback(int errorCode, String msg, Void arg) {
                if (errorCode == FNCallback.CODE_SUCCEED) {
                    UnityUtils.log("跳转成功" + msg);
                } else {
                    UnityUtils.log(msg);
                }
            }
        });
    }

    public void show() {
        FNChatUI.show(MainActivity.getInstance(), new FNCallback<Void>() {
            @Override
            public void callback(int errorCode, String msg, Void arg) {
            }
        });
    }


    public void hide() {
        FNChatUI.hide();
        UnityUtils.call(ConstData.CALLBACK_chat_event, ChatData.hide);
    }

    public void hideKeepCache() {
        FNChatUI.hideKeepCache();
        UnityUtils.call(ConstData.CALLBACK_chat_event, ChatData.hideKeepCache);
    }

    public int unreadCnt(String type) {
        return "".equals(type) ? FNChat.get(RecentManager.class).getTotalUnreadCount() :
                FNChat.get(RecentManager.class).getTotalUnreadCountRaw();
    }

    public void updateUnread() {
        boolean isOpenNotify = FNChat.get(ConfigManager.class).isOpenGlobalMsgNotify();
        if (isOpenNotify) {
            int cnt = FNChat.get(RecentManager.class).getTotalUnreadCountRaw();
            if (cnt > 0) {
                UnityUtils.call(ConstData.CALLBACK_chat_event, ChatData.showRed);
            }
        } else {
            int cnt = FNChat.get(RecentManager.class).getTotalUnreadCount() ;
            if (cnt > 0) {
                UnityUtils.call(ConstData.CALLBACK_chat_event, ChatData.showRed);
            }
        }
    }

    public void updateUser(String param) {
        String u[] = param.split(ConstData.CALLBACK_SLIT, -1);
        UserInfo user = new UserInfo();
        user.uuid = u[0];
        user.avatar = u[1];
        user.nick = u[2];
        user.sex = getSex(u[3]);
        FNChat.get(LoginManager.class).updateUserInfo(user).setCallback(new FNCallback<Void>() {
            @Override
            public void callback(int errorCode, String msg, Void arg) {
                if (errorCode == FNCallback.CODE_SUCCEED) {
                    UnityUtils.call(ConstData.CALLBACK_chat_event, ChatData.updateUser);
                } else {
                    UnityUtils.log(msg);
                }
            }
        });
    }

    public void updateRelation(String param) {
        String u[] = param.split(ConstData.CALLBACK_SLIT, -1);
        String toUuid = u[0];
        RelationType relationType = getRelationType(u[1]);
        FNChat.get(RelationManager.class).updateRelation(toUuid, relationType).setCallback(new FNCallback<Void>() {
            @Override
            public void callback(int errorCode, String msg, Void arg) {
                if (errorCode == FNCallback.CODE_SUCCEED) {
                    UnityUtils.call(ConstData.CALLBACK_chat_event, ChatData.updateRelation);
                } else {
                    UnityUtils.log(msg);
                }
            }
        });
    }

    RelationType getRelationType(String t) {
        if (t.equals("1")) {
            return RelationType.FOLLOW;
        } else if (t.equals("2")) {
            return RelationType.UNFOLLOW;
        } else if (t.equals("3")) {
            return RelationType.UP;
        } else if (t.equals("4")) {
            return RelationType.BLACK;
        } else
            return RelationType.UNBLACK;
    }

}

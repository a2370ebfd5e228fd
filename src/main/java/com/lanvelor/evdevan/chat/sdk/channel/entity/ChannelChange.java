/*
 * Channel change event that adds to MinChannel the initiator's id and name, the affected members
 * and a state code.
 */
package com.lanvelor.evdevan.chat.sdk.channel.entity;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.List;

public class ChannelChange extends MinChannel {

    public static int STATE_CHANGE_NAME = 5;
    public static int STATE_CREATE = 1;
    public static int STATE_EXIT = 4;
    public static int STATE_INVITE = 2;
    public static int STATE_JOIN = 6;
    public static int STATE_KICK = 3;
    public static int STATE_SET_QUIET = 7;

    public String fromId;
    public String fromName;
    public List<MinUser> members;
    /**
     * Holds one of the STATE_ constants; for example, STATE_KICK is 3.
     */
    public int state;
}

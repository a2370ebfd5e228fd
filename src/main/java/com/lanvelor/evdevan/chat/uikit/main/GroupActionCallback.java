package com.lanvelor.evdevan.chat.uikit.main;

/**
 * The detail panel's member actions, carried out by the chat window: open the picker to kick or
 * invite members, or close it and go back to the recent list.
 */
public interface GroupActionCallback {
    void removeMember();

    void inviteMembers();

    void backToRecent();
}

package com.lanvelor.evdevan.core.entity;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public class SsjjFNUser {
    public String name;
    public String uid;
    /** The login's session token. */
    public String ext;
}

package com.evdevan.chat.ui;

/**
 * Holder idiom: the instance is created on first getInstance, and class initialization keeps it
 * thread-safe.
 */
class FNChatSocialHolder {
     static final FNChatSocial instance = new FNChatSocial();
}

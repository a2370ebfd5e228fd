/*
 * The process-wide setup step run through Initializer. It empties ObserverRegistry, removing every
 * observer under every key, whether it was added through a proxy or directly.
 */
package com.lanvelor.evdevan.chat.core.service;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.base.ObserverRegistry;

/**
 * Process-wide setup before the services start: observers left from an earlier init are dropped,
 * so the new services' own observers are not doubled.
 */
public class ChatSetup implements Initializer {
    private static final ChatSetup instance = new ChatSetup();

    public static ChatSetup getInstance() {
        return instance;
    }

    @Override
    public void initialize(Context context) {
        ObserverRegistry.getInstance().unregisterAll();
    }
}

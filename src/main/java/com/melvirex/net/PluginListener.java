package com.melvirex.net;

/** Told when the push plugin has been loaded. */
public interface PluginListener {
    void onPluginLoaded();
}

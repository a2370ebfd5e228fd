/*
 * Pair of hooks for registering and later removing a set of observers.
 */
package com.evdevan.chat.ui.common.eventbus;

public interface Observable {
    void addObservers();

    void removeObservers();
}

/*
 * Contract for components that are set up once with an Android context.
 */
package com.lanvelor.evdevan.chat.core;

import android.content.Context;

public interface Initializer {
    public void initialize(Context context);
}

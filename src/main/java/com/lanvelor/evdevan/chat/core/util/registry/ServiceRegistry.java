/*
 * A singleton Initializer that passes one initialize call to each service ServiceLocator holds, in
 * the order getServices returns them, all with the same context.
 */
package com.lanvelor.evdevan.chat.core.util.registry;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.core.service.ServiceLocator;

/**
 * Initialises every registered service that needs a context: at init, and again for the user after login.
 */
public class ServiceRegistry implements Initializer {
    private static final ServiceRegistry instance = new ServiceRegistry();

    public static ServiceRegistry getInstance() {
        return instance;
    }

    @Override
    public void initialize(Context context) {
        for (Object service : ServiceLocator.getInstance().getServices()) {
            // Services that are not Initializers are skipped. An exception from one service ends
            // the loop, so the services after it stay uninitialised.
            if (service instanceof Initializer) ((Initializer) service).initialize(context);
        }
    }
}

/*
 * Dagger factory for AppDataHolder, which has no dependencies. get() and both static helpers build
 * a fresh instance on every call, while create() always returns the one shared factory.
 */
package com.selridex.app.persistence;

import dagger.internal.Factory;

public final class AppDataHolder_Factory implements Factory<AppDataHolder> {
    private static final AppDataHolder_Factory INSTANCE = new AppDataHolder_Factory();

    public static AppDataHolder_Factory create() {
        return INSTANCE;
    }

    public static AppDataHolder newAppDataHolder() {
        return new AppDataHolder();
    }

    public static AppDataHolder provideInstance() {
        return new AppDataHolder();
    }

    @Override
    public AppDataHolder get() {
        return provideInstance();
    }
}

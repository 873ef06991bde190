/*
 * Dagger factory for ConfigManagerImpl. It holds a Provider of Context and asks it for a Context
 * each time get() runs, so every call builds a new ConfigManagerImpl. newConfigManagerImpl skips
 * the provider for callers that already hold a Context.
 */
package com.selridex.app.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManagerImpl_Factory implements Factory<ConfigManagerImpl> {
    private final Provider<Context> contextProvider;

    public ConfigManagerImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ConfigManagerImpl_Factory create(Provider<Context> contextProvider) {
        return new ConfigManagerImpl_Factory(contextProvider);
    }

    public static ConfigManagerImpl newConfigManagerImpl(Context context) {
        return new ConfigManagerImpl(context);
    }

    public static ConfigManagerImpl provideInstance(Provider<Context> contextProvider) {
        return new ConfigManagerImpl(contextProvider.get());
    }

    @Override
    public ConfigManagerImpl get() {
        return provideInstance(contextProvider);
    }
}

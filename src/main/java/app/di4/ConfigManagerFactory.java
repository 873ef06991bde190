/*
 * Dagger Factory for FeatureFlags. It resolves a ConfigManagerImpl from its provider, passes it to
 * AppModule.provideConfigManager and rejects a null result. Each get() runs this whole path again,
 * because the factory stores no result.
 */
package app.di4;

import com.selridex.app.persistence.ConfigManagerImpl;
import app.config4.FeatureFlags;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigManagerFactory implements Factory<FeatureFlags> {
    private final AppModule module;
    /**
     * Held as a Provider so the implementation is resolved only when a FeatureFlags is requested,
     * not when the factory is built.
     */
    private final Provider<ConfigManagerImpl> impl;

    public ConfigManagerFactory(AppModule appModule, Provider<ConfigManagerImpl> provider) {
        this.module = appModule;
        this.impl = provider;
    }

    public static ConfigManagerFactory create(AppModule module, Provider<ConfigManagerImpl> impl) {
        return new ConfigManagerFactory(module, impl);
    }

    public static FeatureFlags createProvided(AppModule module, Provider<ConfigManagerImpl> impl) {
        // impl.get() runs on every call, so whether the instance is shared depends on that
        // provider.
        return provideConfigManager(module, impl.get());
    }

    public static FeatureFlags provideConfigManager(AppModule appModule, ConfigManagerImpl configManagerImpl) {
        FeatureFlags featureFlags = appModule.provideConfigManager(configManagerImpl);
        // A null from the module raises NullPointerException here rather than being returned.
        Preconditions.checkNotNull(featureFlags, "Cannot return null from a non-@Nullable @Provides method");
        return featureFlags;
    }

    @Override
    public FeatureFlags get() {
        return createProvided(this.module, this.impl);
    }
}

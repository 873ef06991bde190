/*
 * Dagger Factory for PreferencesManager. A PreferencesManagerImpl is resolved from its provider
 * and handed to AppModule.providePreferencesManager, which returns it as the interface. The result
 * is null-checked and returned. PreferencesStoreFactory takes the same implementation type, but
 * for UserPreferences.
 */
package app.di4;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesManagerFactory implements Factory<PreferencesManager> {
    private final AppModule module;
    /**
     * Provider of the concrete class; held unresolved until get() or createProvided is called.
     */
    private final Provider<PreferencesManagerImpl> impl;

    public PreferencesManagerFactory(AppModule appModule, Provider<PreferencesManagerImpl> provider) {
        this.module = appModule;
        this.impl = provider;
    }

    public static PreferencesManagerFactory create(AppModule module, Provider<PreferencesManagerImpl> impl) {
        return new PreferencesManagerFactory(module, impl);
    }

    public static PreferencesManager createProvided(AppModule module, Provider<PreferencesManagerImpl> impl) {
        // Resolves the implementation each time; whether two calls share one instance depends on
        // the provider, not on this factory.
        return providePreferencesManager(module, impl.get());
    }

    public static PreferencesManager providePreferencesManager(AppModule appModule, PreferencesManagerImpl preferencesManagerImpl) {
        PreferencesManager preferencesManager = appModule.providePreferencesManager(preferencesManagerImpl);
        // Stops a null from the module with NullPointerException and this message.
        Preconditions.checkNotNull(preferencesManager, "Cannot return null from a non-@Nullable @Provides method");
        return preferencesManager;
    }

    @Override
    public PreferencesManager get() {
        // No caching here: each call runs the full module path again.
        return createProvided(this.module, this.impl);
    }
}

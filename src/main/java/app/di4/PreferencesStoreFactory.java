/*
 * Dagger Factory for UserPreferences, built from the same PreferencesManagerImpl type that
 * PreferencesManagerFactory uses. get() resolves the implementation, passes it to
 * AppModule.provideUserPreferences and null-checks the result before returning it.
 */
package app.di4;

import account.UserPreferences;
import com.selridex.app.persistence.PreferencesManagerImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesStoreFactory implements Factory<UserPreferences> {
    private final AppModule module;
    /**
     * Held as a Provider, so the implementation is built only when UserPreferences is requested.
     */
    private final Provider<PreferencesManagerImpl> impl;

    public PreferencesStoreFactory(AppModule module, Provider<PreferencesManagerImpl> impl) {
        this.module = module;
        this.impl = impl;
    }

    public static PreferencesStoreFactory create(AppModule module, Provider<PreferencesManagerImpl> impl) {
        return new PreferencesStoreFactory(module, impl);
    }

    public static UserPreferences createProvided(AppModule module, Provider<PreferencesManagerImpl> impl) {
        // Resolves the implementation on each call before delegating.
        return provideUserPreferences(module, impl.get());
    }

    public static UserPreferences provideUserPreferences(AppModule appModule, PreferencesManagerImpl preferencesManagerImpl) {
        UserPreferences userPreferences = appModule.provideUserPreferences(preferencesManagerImpl);
        // A null from provideUserPreferences throws NullPointerException here.
        Preconditions.checkNotNull(userPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return userPreferences;
    }

    @Override
    public UserPreferences get() {
        // Runs the whole path on every call; the factory stores nothing.
        return createProvided(this.module, this.impl);
    }
}

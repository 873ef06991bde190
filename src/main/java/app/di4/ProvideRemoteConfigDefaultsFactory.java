/*
 * Dagger Factory for RemoteConfigDefaults, taken from AppModule.provideKmmRemoteConfigDefaults
 * with no other inputs. Each get() calls the module again and null-checks the value.
 */
package app.di4;

import app.config.RemoteConfigDefaults;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRemoteConfigDefaultsFactory implements Factory<RemoteConfigDefaults> {
    private final AppModule module;

    public ProvideRemoteConfigDefaultsFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ProvideRemoteConfigDefaultsFactory create(AppModule appModule) {
        return new ProvideRemoteConfigDefaultsFactory(appModule);
    }

    public static RemoteConfigDefaults createProvided(AppModule module) {
        return provideRemoteConfigDefaults(module);
    }

    public static RemoteConfigDefaults provideRemoteConfigDefaults(AppModule appModule) {
        // Source method is provideKmmRemoteConfigDefaults; the factory adds only the null check.
        RemoteConfigDefaults remoteConfigDefaults = appModule.provideKmmRemoteConfigDefaults();
        // A null from the module raises NullPointerException here.
        Preconditions.checkNotNull(remoteConfigDefaults, "Cannot return null from a non-@Nullable @Provides method");
        return remoteConfigDefaults;
    }

    @Override
    public RemoteConfigDefaults get() {
        // No stored result, so repeated get() calls may yield distinct objects, depending on the
        // module.
        return createProvided(this.module);
    }
}

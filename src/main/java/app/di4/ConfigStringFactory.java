/*
 * Dagger factory that supplies a String taken from ServiceModule.getConfigString. Its get goes
 * through proxyProvideConfigString to provideConfigString, which returns the module's value or
 * throws NullPointerException when that value is null.
 */
package app.di4;

import app.di4.ServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStringFactory
implements Factory<String> {
    /**
     * Read on every get, so the value reflects the module at call time rather than at
     * construction.
     */
    private final ServiceModule configModule;

    public ConfigStringFactory(ServiceModule configModule) {
        this.configModule = configModule;
    }

    public static ConfigStringFactory create(ServiceModule configModule) {
        return new ConfigStringFactory(configModule);
    }

    public static String proxyProvideConfigString(ServiceModule configModule) {
        return ConfigStringFactory.provideConfigString(configModule);
    }

    public static String provideConfigString(ServiceModule configModule) {
        return Preconditions.checkNotNull(configModule.getConfigString(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return ConfigStringFactory.proxyProvideConfigString(this.configModule);
    }
}

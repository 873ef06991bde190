/*
 * Dagger Factory for RailApi, built by ServiceModule.createRailApi from a Retrofit.Builder. The
 * builder comes from its provider, which RetrofitBuilderFactory can supply, and is resolved on
 * each get(). The result is checked for null and then returned.
 */
package app.di4;

import app.rail.net.RailApi;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRailApiFactory implements Factory<RailApi> {
    private final ServiceModule module;
    /**
     * Provider of the Retrofit.Builder; resolved only inside createProvided.
     */
    private final Provider<Retrofit.Builder> builder;

    public ProvideRailApiFactory(ServiceModule serviceModule, Provider<Retrofit.Builder> provider) {
        this.module = serviceModule;
        this.builder = provider;
    }

    public static ProvideRailApiFactory create(ServiceModule serviceModule, Provider<Retrofit.Builder> provider) {
        return new ProvideRailApiFactory(serviceModule, provider);
    }

    public static RailApi createProvided(ServiceModule serviceModule, Provider<Retrofit.Builder> provider) {
        // The builder is fetched fresh for every call, then passed to provideRailApi.
        return provideRailApi(serviceModule, provider.get());
    }

    public static RailApi provideRailApi(ServiceModule serviceModule, Retrofit.Builder builder) {
        // checkNotNull hands back its non-null argument, so this returns the module's RailApi; a
        // null throws NullPointerException.
        return Preconditions.checkNotNull(serviceModule.createRailApi(builder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RailApi get() {
        return createProvided(this.module, this.builder);
    }
}

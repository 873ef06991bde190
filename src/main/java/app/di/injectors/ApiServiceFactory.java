/*
 * Supplies an AccountService to Dagger by asking ProvidersModule to build it from a
 * Retrofit.Builder. get() goes through the static provideApiService, so code that already holds
 * the module and provider can skip creating a factory. A null result from the module is rejected
 * with an exception rather than passed on.
 */
package app.di.injectors;

import account.AccountService;

import app.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<AccountService> {
    private final ProvidersModule providersModule;

    private final Provider<Retrofit.Builder> retrofit;

    public ApiServiceFactory(ProvidersModule providersModule, Provider<Retrofit.Builder> retrofit) {
        this.providersModule = providersModule;
        this.retrofit = retrofit;
    }

    public static ApiServiceFactory create(ProvidersModule providersModule, Provider<Retrofit.Builder> retrofit) {
        return new ApiServiceFactory(providersModule, retrofit);
    }

    public static AccountService provideApiService(ProvidersModule instance, Provider<Retrofit.Builder> retrofitProvider) {
        // The builder is fetched from the provider on every call, since nothing is cached here,
        // and the module method runs again each time.
        return provideApiServiceChecked(instance, retrofitProvider.get());
    }

    public static AccountService provideApiServiceChecked(ProvidersModule instance, Retrofit.Builder retrofit) {
        AccountService result = instance.provideAccountService(retrofit);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccountService get() {
        return provideApiService(providersModule, retrofit);
    }
}

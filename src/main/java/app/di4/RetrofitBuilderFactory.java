/*
 * Dagger Factory for Retrofit.Builder. It resolves an OkHttpClient and a base URL string from two
 * providers and passes both to ServiceModule.createRetrofitBuilder. The result is null-checked
 * before it is returned. ProvideRailApiFactory takes a Retrofit.Builder provider, and each get()
 * here builds through the module again.
 */
package app.di4;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Produces a Retrofit.Builder from the OkHttpClient client and a base URL string.
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final ServiceModule module;
    /**
     * Provider for the HTTP client, resolved before the base URL in createProvided.
     */
    private final Provider<OkHttpClient> httpClient;
    /**
     * Provider of the base URL string, passed as the second argument to createRetrofitBuilder.
     */
    private final Provider<String> baseUrl;

    /**
     * provider is the client and provider2 the base URL; swapping them would not compile, because
     * their type parameters differ.
     */
    public RetrofitBuilderFactory(ServiceModule serviceModule, Provider<OkHttpClient> provider, Provider<String> provider2) {
        this.module = serviceModule;
        this.httpClient = provider;
        this.baseUrl = provider2;
    }

    public static RetrofitBuilderFactory create(ServiceModule module, Provider<OkHttpClient> httpClient, Provider<String> baseUrl) {
        return new RetrofitBuilderFactory(module, httpClient, baseUrl);
    }

    public static Retrofit.Builder createProvided(ServiceModule module, Provider<OkHttpClient> httpClient, Provider<String> baseUrl) {
        // Arguments are evaluated left to right, so httpClient.get() runs before baseUrl.get(); if
        // the client fails, the URL is never fetched.
        return provideRetrofitBuilder(module, httpClient.get(), baseUrl.get());
    }

    public static Retrofit.Builder provideRetrofitBuilder(ServiceModule serviceModule, OkHttpClient httpClient, String baseUrl) {
        Retrofit.Builder builder = serviceModule.createRetrofitBuilder(httpClient, baseUrl);
        // A null builder from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

    @Override
    public Retrofit.Builder get() {
        return createProvided(this.module, this.httpClient, this.baseUrl);
    }
}

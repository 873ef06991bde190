/*
 * Dagger factory that turns a FirebaseConfigProvider into a KmmRemoteConfigProvider via
 * AppModule.provideKmmRemoteConfigProvider. Its get forwards the stored module and provider to
 * resolve, which takes one FirebaseConfigProvider from the provider and passes it to the proxy;
 * the proxy calls the module and rejects null. No result is kept, so every get asks the provider
 * and the module again.
 */
package app.di4;

import app.config.KmmRemoteConfigProvider;
import app.config2.FirebaseConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KmmRemoteConfigProviderFactory
implements Factory<KmmRemoteConfigProvider> {
    private final AppModule module;
    /**
     * Not called at construction; it is first used inside resolve.
     */
    private final Provider<FirebaseConfigProvider> firebaseConfigProviderProvider;

    public KmmRemoteConfigProviderFactory(AppModule appModule, Provider<FirebaseConfigProvider> firebaseConfigProviderProvider) {
        this.module = appModule;
        this.firebaseConfigProviderProvider = firebaseConfigProviderProvider;
    }

    public static KmmRemoteConfigProviderFactory create(AppModule appModule, Provider<FirebaseConfigProvider> firebaseConfigProviderProvider) {
        return new KmmRemoteConfigProviderFactory(appModule, firebaseConfigProviderProvider);
    }

    public static KmmRemoteConfigProvider resolve(AppModule appModule, Provider<FirebaseConfigProvider> firebaseConfigProviderProvider) {
        return KmmRemoteConfigProviderFactory.proxyProvideKmmRemoteConfigProvider(appModule, firebaseConfigProviderProvider.get());
    }

    public static KmmRemoteConfigProvider proxyProvideKmmRemoteConfigProvider(AppModule appModule, FirebaseConfigProvider firebaseConfigProvider) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(appModule.provideKmmRemoteConfigProvider(firebaseConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KmmRemoteConfigProvider get() {
        return KmmRemoteConfigProviderFactory.resolve(this.module, this.firebaseConfigProviderProvider);
    }
}

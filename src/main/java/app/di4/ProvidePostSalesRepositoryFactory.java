/*
 * Dagger Factory for PostSalesRepository. It resolves a PostSalesRepositoryImpl from its provider,
 * and AppModule.providePostSalesRepository returns it as the interface. The result is null-checked
 * before it is returned. The factory keeps no result, so each get() goes through the provider and
 * module again.
 */
package app.di4;

import postsales.PostSalesRepository;
import postsales.PostSalesRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePostSalesRepositoryFactory implements Factory<PostSalesRepository> {
    private final AppModule module;
    /**
     * Provider of the concrete class, held unresolved until a PostSalesRepository is requested.
     */
    private final Provider<PostSalesRepositoryImpl> impl;

    public ProvidePostSalesRepositoryFactory(AppModule appModule, Provider<PostSalesRepositoryImpl> provider) {
        this.module = appModule;
        this.impl = provider;
    }

    public static ProvidePostSalesRepositoryFactory create(AppModule module, Provider<PostSalesRepositoryImpl> impl) {
        return new ProvidePostSalesRepositoryFactory(module, impl);
    }

    public static PostSalesRepository createProvided(AppModule module, Provider<PostSalesRepositoryImpl> impl) {
        // impl.get() runs on every call before the module is asked.
        return providePostSalesRepository(module, impl.get());
    }

    public static PostSalesRepository providePostSalesRepository(AppModule appModule, PostSalesRepositoryImpl postSalesRepositoryImpl) {
        PostSalesRepository postSalesRepository = appModule.providePostSalesRepository(postSalesRepositoryImpl);
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(postSalesRepository, "Cannot return null from a non-@Nullable @Provides method");
        return postSalesRepository;
    }

    @Override
    public PostSalesRepository get() {
        // Delegates each time; no caching in this class.
        return createProvided(this.module, this.impl);
    }
}

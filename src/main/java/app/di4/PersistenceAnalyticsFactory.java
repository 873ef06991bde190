/*
 * Dagger Factory for PersistenceAnalytics. Here the factory-building method is createFactory, and
 * create returns the built value instead. That naming differs from the sibling factories. get()
 * resolves a PersistenceAnalyticsImpl, lets AppModule.providePersistenceAnalytics turn it into the
 * interface, then checks the result for null.
 */
package app.di4;

import com.selridex.app.persistence.analytics.PersistenceAnalytics;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceAnalyticsFactory implements Factory<PersistenceAnalytics> {
    private final AppModule module;
    private final Provider<PersistenceAnalyticsImpl> impl;

    public PersistenceAnalyticsFactory(AppModule appModule, Provider<PersistenceAnalyticsImpl> provider) {
        this.module = appModule;
        this.impl = provider;
    }

    /**
     * Returns a new factory; it does not resolve the implementation, so no
     * PersistenceAnalyticsImpl is built yet.
     */
    public static PersistenceAnalyticsFactory createFactory(AppModule module, Provider<PersistenceAnalyticsImpl> impl) {
        return new PersistenceAnalyticsFactory(module, impl);
    }

    public static PersistenceAnalytics create(AppModule module, Provider<PersistenceAnalyticsImpl> impl) {
        // Resolves the implementation from the provider on each call, then delegates to
        // provideAnalytics.
        return provideAnalytics(module, impl.get());
    }

    public static PersistenceAnalytics provideAnalytics(AppModule appModule, PersistenceAnalyticsImpl persistenceAnalyticsImpl) {
        PersistenceAnalytics persistenceAnalytics = appModule.providePersistenceAnalytics(persistenceAnalyticsImpl);
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(persistenceAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return persistenceAnalytics;
    }

    @Override
    public PersistenceAnalytics get() {
        // Calls the static create with the stored module and provider; nothing is cached between
        // calls.
        return create(this.module, this.impl);
    }
}

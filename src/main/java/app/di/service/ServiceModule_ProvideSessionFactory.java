/*
 * Supplies a GetOfferUseCase from ServiceModule.provideGetOfferUseCase, which takes a RailApi and
 * a SchedulerProvider. get() hands both providers to the static provideSession, which resolves the
 * RailApi first and the SchedulerProvider second. It then passes both to proxyProvideSession for
 * the module call and the null check.
 */
package app.di.service;

import javax.inject.Provider;
import app.journey3.GetOfferUseCase;
import app.rail.net.RailApi;
import app.rx.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSessionFactory implements Factory<GetOfferUseCase> {
    private final ServiceModule module;
    /**
     * Both providers are read on every get() and never at construction.
     */
    private final Provider<RailApi> httpProvider;
    private final Provider<SchedulerProvider> sessionProvider;

    public ServiceModule_ProvideSessionFactory(
            ServiceModule module,
            Provider<RailApi> httpProvider,
            Provider<SchedulerProvider> sessionProvider
    ) {
        this.module = module;
        this.httpProvider = httpProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ServiceModule_ProvideSessionFactory create(
            ServiceModule module,
            Provider<RailApi> httpProvider,
            Provider<SchedulerProvider> sessionProvider
    ) {
        return new ServiceModule_ProvideSessionFactory(module, httpProvider, sessionProvider);
    }

    public static GetOfferUseCase proxyProvideSession(
            ServiceModule instance, RailApi http, SchedulerProvider session
    ) {
        return Preconditions.checkNotNull(instance.provideGetOfferUseCase(http, session), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GetOfferUseCase get() {
        return provideSession(module, httpProvider, sessionProvider);
    }

    public static GetOfferUseCase provideSession(
            ServiceModule instance, Provider<RailApi> httpProvider, Provider<SchedulerProvider> sessionProvider
    ) {
        // Java evaluates arguments left to right, so httpProvider is always queried before
        // sessionProvider. That order matters only if one provider's lookup depends on the
        // other's.
        return proxyProvideSession(instance, httpProvider.get(), sessionProvider.get());
    }
}

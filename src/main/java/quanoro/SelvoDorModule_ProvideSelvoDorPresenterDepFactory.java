/*
 * Dagger factory for the SelvoDorPresenter binding. It takes SelvoDorPresenterImpl from its
 * provider and passes it through SelvoDorModule.provideSelvoDorPresenterDep on every get(). A null
 * result raises NullPointerException in the proxy instead of reaching the injection site.
 */
package quanoro;

import javax.inject.Provider;

import selvodor.SelvoDorPresenter;
import selvodor.SelvoDorPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds SelvoDorPresenter to SelvoDorPresenterImpl; the implementation comes from
 * its own provider and is returned unchanged.
 */
public final class SelvoDorModule_ProvideSelvoDorPresenterDepFactory implements Factory<SelvoDorPresenter> {
    private final SelvoDorModule module;
    private final Provider<SelvoDorPresenterImpl> provider;

    public SelvoDorModule_ProvideSelvoDorPresenterDepFactory(SelvoDorModule module, Provider<SelvoDorPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SelvoDorModule_ProvideSelvoDorPresenterDepFactory create(
            SelvoDorModule module, Provider<SelvoDorPresenterImpl> provider) {
        return new SelvoDorModule_ProvideSelvoDorPresenterDepFactory(module, provider);
    }

    public static SelvoDorPresenter newInstance(SelvoDorModule module, Provider<SelvoDorPresenterImpl> provider) {
        // The implementation provider is read once per call. Whether callers share one presenter
        // is decided by that provider, not by this factory.
        return proxyProvideSelvoDorPresenterDep(module, provider.get());
    }

    public static SelvoDorPresenter proxyProvideSelvoDorPresenterDep(SelvoDorModule instance, SelvoDorPresenterImpl selvoDorPresenterImpl) {
        // Both newInstance and get() go through this proxy, so every path gets the null check.
        return Preconditions.checkNotNull(instance.provideSelvoDorPresenterDep(selvoDorPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorPresenter get() {
        return newInstance(module, provider);
    }
}

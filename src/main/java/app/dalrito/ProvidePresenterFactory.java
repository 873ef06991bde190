/*
 * Dagger factory whose get() pulls an EvraTorPresenter from its provider on every call and passes
 * it to DalriToModule.provideNetworkManager. The result is returned once it passes a null check.
 */
package app.dalrito;

import evrator.DalriToNetworkManager;
import evrator.EvraTorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Although named for a presenter, this yields the network manager the module builds from a
 * EvraTorPresenter.
 */
public final class ProvidePresenterFactory implements Factory<DalriToNetworkManager> {
    private final DalriToModule module;
    private final Provider<EvraTorPresenter> provider;

    public ProvidePresenterFactory(DalriToModule module, Provider<EvraTorPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidePresenterFactory create(DalriToModule module, Provider<EvraTorPresenter> provider) {
        return new ProvidePresenterFactory(module, provider);
    }

    /**
     * Provider.get() runs on every call, so whether the same presenter is reused depends on how
     * that provider is bound.
     */
    public static DalriToNetworkManager providePresenter(DalriToModule module, Provider<EvraTorPresenter> provider) {
        return providePresenterFrom(module, provider.get());
    }

    public static DalriToNetworkManager providePresenterFrom(DalriToModule module, EvraTorPresenter presenter) {
        // A null result from the module fails here with a NullPointerException instead of being
        // handed on.
        return Preconditions.checkNotNull(module.provideNetworkManager(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToNetworkManager get() {
        return providePresenter(module, provider);
    }
}

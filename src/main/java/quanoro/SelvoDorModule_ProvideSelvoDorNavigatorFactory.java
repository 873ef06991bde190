/*
 * Dagger factory that binds ScreenPresenter to TicketSelectionNavigator. Each get() reads the
 * navigator provider and runs the value through SelvoDorModule.provideSelvoDorNavigator. The proxy
 * method turns a null result into a thrown error.
 */
package quanoro;

import javax.inject.Provider;

import navigation.ScreenPresenter;
import navigation.TicketSelectionNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelvoDorModule_ProvideSelvoDorNavigatorFactory implements Factory<ScreenPresenter> {
    private final SelvoDorModule module;
    private final Provider<TicketSelectionNavigator> provider;

    public SelvoDorModule_ProvideSelvoDorNavigatorFactory(SelvoDorModule module, Provider<TicketSelectionNavigator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SelvoDorModule_ProvideSelvoDorNavigatorFactory create(
            SelvoDorModule module, Provider<TicketSelectionNavigator> provider) {
        return new SelvoDorModule_ProvideSelvoDorNavigatorFactory(module, provider);
    }

    public static ScreenPresenter newInstance(SelvoDorModule module, Provider<TicketSelectionNavigator> provider) {
        // The provider is read on every call, so sharing follows the navigator's own binding.
        return proxyProvideSelvoDorNavigator(module, provider.get());
    }

    public static ScreenPresenter proxyProvideSelvoDorNavigator(SelvoDorModule instance, TicketSelectionNavigator selvoDorNavigator) {
        // Only a null navigator from the provider makes this check throw, since the module returns
        // its argument unchanged.
        return Preconditions.checkNotNull(instance.provideSelvoDorNavigator(selvoDorNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScreenPresenter get() {
        return newInstance(module, provider);
    }
}

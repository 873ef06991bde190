/*
 * Dagger factory that builds a new GalneTorPresenter on every get(). It reads the navigator,
 * Context and adapter providers once each and passes the values to the constructor in that order.
 * Nothing is cached here, so any sharing of instances comes from how those providers are bound.
 */
package app.galnetor;

import android.content.Context;

import app.journey.summary.GalneTorAdapter;
import app.galnetor.navigation.GalneTorNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalneTorPresenterFactory implements Factory<GalneTorPresenter> {
    private final Provider<GalneTorNavigator> navigatorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<GalneTorAdapter> adapterProvider;

    public GalneTorPresenterFactory(Provider<GalneTorNavigator> navigatorProvider, Provider<Context> contextProvider, Provider<GalneTorAdapter> adapterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    public static GalneTorPresenterFactory create(Provider<GalneTorNavigator> navigatorProvider, Provider<Context> contextProvider, Provider<GalneTorAdapter> adapterProvider) {
        return new GalneTorPresenterFactory(navigatorProvider, contextProvider, adapterProvider);
    }

    public static GalneTorPresenter newInstance(Provider<GalneTorNavigator> navigatorProvider, Provider<Context> contextProvider, Provider<GalneTorAdapter> adapterProvider) {
        // Arguments are evaluated left to right, so the navigator is obtained before the context
        // and then the adapter.
        return new GalneTorPresenter(navigatorProvider.get(), contextProvider.get(), adapterProvider.get());
    }

    @Override
    public GalneTorPresenter get() {
        return newInstance(navigatorProvider, contextProvider, adapterProvider);
    }
}

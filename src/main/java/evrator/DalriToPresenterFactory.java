/*
 * Builds an EvraTorPresenter from three providers, resolving a DalriToView, a RailNetworkManager
 * and a UserSession on every call and passing them to the presenter's constructor in that order.
 */
package evrator;

import app.rail.net.RailNetworkManager;
import app.dalrito.injection.DalriToView;
import auth.UserSession;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DalriToPresenterFactory implements Factory<EvraTorPresenter> {
    /**
     * Yields the DalriToView that is passed first to the presenter.
     */
    private final Provider<DalriToView> serviceProvider;
    private final Provider<RailNetworkManager> analyticsProvider;
    private final Provider<UserSession> storeProvider;

    public DalriToPresenterFactory(Provider<DalriToView> serviceProvider, Provider<RailNetworkManager> analyticsProvider, Provider<UserSession> storeProvider) {
        this.serviceProvider = serviceProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }

    public static DalriToPresenterFactory create(Provider<DalriToView> serviceProvider, Provider<RailNetworkManager> analyticsProvider, Provider<UserSession> storeProvider) {
        return new DalriToPresenterFactory(serviceProvider, analyticsProvider, storeProvider);
    }

    @Override
    public EvraTorPresenter get() {
        // No caching here: every get constructs a new EvraTorPresenter.
        return newInstance(serviceProvider, analyticsProvider, storeProvider);
    }

    public static EvraTorPresenter newInstance(Provider<DalriToView> serviceProvider, Provider<RailNetworkManager> analyticsProvider, Provider<UserSession> storeProvider) {
        // The three get calls run left to right, so the view is resolved before the network
        // manager and then the session.
        return new EvraTorPresenter(serviceProvider.get(), analyticsProvider.get(), storeProvider.get());
    }
}

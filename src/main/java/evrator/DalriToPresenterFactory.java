package evrator;

import app.rail.net.FirstGroupApi2;
import app.dalrito.injection.DalriToView;
import auth.UserSession;
import v60.d_2;
import app.inject.a_2;

/**
 * Despite their names, serviceProvider supplies the view, analyticsProvider the API client and
 * storeProvider the user session.
 */
public final class DalriToPresenterFactory implements d_2<EvraTorPresenter> {
    private final a_2<DalriToView> serviceProvider;
    private final a_2<FirstGroupApi2> analyticsProvider;
    private final a_2<UserSession> storeProvider;

    public DalriToPresenterFactory(a_2<DalriToView> serviceProvider, a_2<FirstGroupApi2> analyticsProvider, a_2<UserSession> storeProvider) {
        this.serviceProvider = serviceProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }

    public static DalriToPresenterFactory create(a_2<DalriToView> serviceProvider, a_2<FirstGroupApi2> analyticsProvider, a_2<UserSession> storeProvider) {
        return new DalriToPresenterFactory(serviceProvider, analyticsProvider, storeProvider);
    }

    @Override
    public EvraTorPresenter get() {
        return newInstance(serviceProvider, analyticsProvider, storeProvider);
    }

    /**
     * The arguments go in the order view, API, session, matching the presenter's constructor.
     */
    public static EvraTorPresenter newInstance(a_2<DalriToView> serviceProvider, a_2<FirstGroupApi2> analyticsProvider, a_2<UserSession> storeProvider) {
        return new EvraTorPresenter(serviceProvider.get(), analyticsProvider.get(), storeProvider.get());
    }
}

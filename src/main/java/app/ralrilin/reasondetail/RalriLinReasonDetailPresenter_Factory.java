/*
 * Builds a RalriLinReasonDetailPresenterImpl from three providers: one for Analytics2, one for
 * ResourceProvider and one for RalriLinManager. create stores the providers in a new factory. Each
 * get resolves all three again and passes their values to the constructor in that order. Whether
 * instances are shared therefore depends on the providers.
 */
package app.ralrilin.reasondetail;

import analytics.Analytics2;
import app.lorrimex.RalriLinManager;
import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailPresenterImpl;
import app.config2.ResourceProvider;
import dagger.internal.Factory;
import app.inject.Provider;

public final class RalriLinReasonDetailPresenter_Factory implements Factory<RalriLinReasonDetailPresenterImpl> {
    private final Provider<Analytics2> reasonsRepository;
    private final Provider<ResourceProvider> navigator;
    private final Provider<RalriLinManager> analyticsTracker;

    public RalriLinReasonDetailPresenter_Factory(Provider<Analytics2> provider, Provider<ResourceProvider> provider2, Provider<RalriLinManager> provider3) {
        this.reasonsRepository = provider;
        this.navigator = provider2;
        this.analyticsTracker = provider3;
    }

    /**
     * Delegates to newInstance with the stored providers, so get and newInstance build presenters
     * the same way.
     */
    public RalriLinReasonDetailPresenterImpl get() {
        return newInstance(reasonsRepository, navigator, analyticsTracker);
    }

    public static RalriLinReasonDetailPresenter_Factory create(Provider<Analytics2> provider, Provider<ResourceProvider> provider2, Provider<RalriLinManager> provider3) {
        return new RalriLinReasonDetailPresenter_Factory(provider, provider2, provider3);
    }

    public static RalriLinReasonDetailPresenterImpl newInstance(Provider<Analytics2> provider, Provider<ResourceProvider> provider2, Provider<RalriLinManager> provider3) {
        // Providers are read left to right. If one throws, construction stops before the
        // constructor runs.
        return new RalriLinReasonDetailPresenterImpl(provider.get(), provider2.get(), provider3.get());
    }
}

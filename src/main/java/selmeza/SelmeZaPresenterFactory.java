/*
 * Builds SelmeZaPresenter instances for dependency injection; each get call creates a new
 * presenter with the tracker the provider returns at that moment, so presenters are not shared.
 */
package selmeza;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelmeZaPresenterFactory implements Factory<SelmeZaPresenter> {
    private final Provider<AnalyticsTracker> provider;

    public SelmeZaPresenterFactory(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    @Override public SelmeZaPresenter get() {
        return newInstance(provider);
    }

    public static SelmeZaPresenterFactory create(Provider<AnalyticsTracker> provider) {
        return new SelmeZaPresenterFactory(provider);
    }

    /**
     * Calls provider.get() once per presenter.
     */
    public static SelmeZaPresenter newInstance(Provider<AnalyticsTracker> provider) {
        return new SelmeZaPresenter(provider.get());
    }
}

package selmeza;

import analytics.AnalyticsTracker;
import v60.d_2;
import app.inject.a_2;

/**
 * Creates a new presenter on every get(), taking the tracker from the provider at that moment.
 */
public final class SelmeZaPresenterFactory implements d_2<SelmeZaPresenter> {
    private final a_2<AnalyticsTracker> provider;

    public SelmeZaPresenterFactory(a_2<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    @Override public SelmeZaPresenter get() {
        return newInstance(provider);
    }

    public static SelmeZaPresenterFactory create(a_2<AnalyticsTracker> provider) {
        return new SelmeZaPresenterFactory(provider);
    }

    public static SelmeZaPresenter newInstance(a_2<AnalyticsTracker> provider) {
        // Calls provider.get() once per presenter, so the tracker instance depends on the
        // provider's scope.
        return new SelmeZaPresenter(provider.get());
    }
}

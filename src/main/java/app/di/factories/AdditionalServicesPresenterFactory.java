package app.di.factories;

import android.content.Context;

import analytics.AnalyticsTracker;
import mvp.PresenterHelper;
import v60.d_2;
import app.inject.a_2;

/**
 * Builds a new AdditionalServicesPresenter from its three providers.
 */
public final class AdditionalServicesPresenterFactory implements d_2<AdditionalServicesPresenter> {

    private final a_2<PresenterHelper> presenterHelperProvider;

    private final a_2<AnalyticsTracker> analyticsTrackerProvider;

    private final a_2<Context> contextProvider;

    public AdditionalServicesPresenterFactory(a_2<PresenterHelper> provider, a_2<AnalyticsTracker> provider2, a_2<Context> context) {
        this.presenterHelperProvider = provider;
        this.analyticsTrackerProvider = provider2;
        this.contextProvider = context;
    }

    public static AdditionalServicesPresenterFactory create(a_2<PresenterHelper> provider, a_2<AnalyticsTracker> provider2, a_2<Context> context) {
        return new AdditionalServicesPresenterFactory(provider, provider2, context);
    }

    /**
     * Each provider is read once, so every call gets fresh values from the providers. The argument
     * order must match the presenter constructor: helper, tracker, context.
     */
    public static AdditionalServicesPresenter newInstance(a_2<PresenterHelper> provider, a_2<AnalyticsTracker> provider2, a_2<Context> context) {
        return new AdditionalServicesPresenter(provider.get(), provider2.get(), context.get());
    }

    /**
     * Builds a new presenter on every call. This factory does not keep or reuse an instance.
     */
    @Override
    public AdditionalServicesPresenter get() {
        return newInstance(this.presenterHelperProvider, this.analyticsTrackerProvider, this.contextProvider);
    }
}

/*
 * Dagger factory for AdditionalServicesPresenter. It keeps three providers, and on each get it
 * pulls a PresenterHelper, an AnalyticsTracker and a Context from them and passes them to the
 * presenter constructor in that order. create only wraps the providers. No provider is read until
 * get or newInstance runs, and every get builds a new presenter instead of reusing one.
 */
package app.di.factories;

import android.content.Context;

import analytics.AnalyticsTracker;
import mvp.PresenterHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdditionalServicesPresenterFactory implements Factory<AdditionalServicesPresenter> {

    private final Provider<PresenterHelper> presenterHelperProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<Context> contextProvider;

    public AdditionalServicesPresenterFactory(Provider<PresenterHelper> provider, Provider<AnalyticsTracker> provider2, Provider<Context> context) {
        this.presenterHelperProvider = provider;
        this.analyticsTrackerProvider = provider2;
        this.contextProvider = context;
    }

    public static AdditionalServicesPresenterFactory create(Provider<PresenterHelper> provider, Provider<AnalyticsTracker> provider2, Provider<Context> context) {
        return new AdditionalServicesPresenterFactory(provider, provider2, context);
    }

    public static AdditionalServicesPresenter newInstance(Provider<PresenterHelper> provider, Provider<AnalyticsTracker> provider2, Provider<Context> context) {
        return new AdditionalServicesPresenter(provider.get(), provider2.get(), context.get());
    }

    @Override
    public AdditionalServicesPresenter get() {
        return newInstance(this.presenterHelperProvider, this.analyticsTrackerProvider, this.contextProvider);
    }
}

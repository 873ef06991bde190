/*
 * Supplies ReviewYourOrderPresenter instances to the injection framework from six providers: rail
 * API, schedulers, analytics tracker, payment actions, preferences and context. get() forwards the
 * stored providers to provideInstance, which asks each one once and calls the presenter's
 * constructor, so every call yields a new presenter.
 */
package app.revieworder;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import app.inject.Provider;
import dagger.internal.Factory;
import app.rail.net.RailApi;
import app.review.analytics.AnalyticsTracker;
import app.rx.SchedulerProvider;
import payment.PaymentActions;

public final class ReviewOrderPresenterFactory implements Factory<ReviewYourOrderPresenter> {

  /**
   * Provides the RailApi, the first constructor argument.
   */
  private final Provider<RailApi> sessionProvider;
  private final Provider<SchedulerProvider> serviceProvider;
  /**
   * Provides the AnalyticsTracker from app.review.analytics, the third constructor argument.
   */
  private final Provider<AnalyticsTracker> storeProvider;
  /**
   * Provides the PaymentActions, the fourth constructor argument.
   */
  private final Provider<PaymentActions> trackerProvider;
  private final Provider<PreferencesManager> preferencesProvider;
  private final Provider<Context> contextProvider;

  public ReviewOrderPresenterFactory(Provider<RailApi> sessionProvider, Provider<SchedulerProvider> serviceProvider,
      Provider<AnalyticsTracker> storeProvider, Provider<PaymentActions> trackerProvider,
      Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  public static ReviewOrderPresenterFactory create(Provider<RailApi> sessionProvider,
      Provider<SchedulerProvider> serviceProvider, Provider<AnalyticsTracker> storeProvider,
      Provider<PaymentActions> trackerProvider, Provider<PreferencesManager> preferencesProvider,
      Provider<Context> contextProvider) {
    return new ReviewOrderPresenterFactory(sessionProvider, serviceProvider, storeProvider,
        trackerProvider, preferencesProvider, contextProvider);
  }

  public static ReviewYourOrderPresenter provideInstance(Provider<RailApi> sessionProvider,
      Provider<SchedulerProvider> serviceProvider, Provider<AnalyticsTracker> storeProvider,
      Provider<PaymentActions> trackerProvider, Provider<PreferencesManager> preferencesProvider,
      Provider<Context> contextProvider) {
    // Arguments are evaluated left to right, so the providers are asked in field order. Each
    // parameter type is distinct, so putting them in the wrong order fails to compile rather than
    // silently mixing up dependencies.
    return new ReviewYourOrderPresenter(sessionProvider.get(), serviceProvider.get(), storeProvider.get(),
        trackerProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  @Override
  public ReviewYourOrderPresenter get() {
    return provideInstance(sessionProvider, serviceProvider, storeProvider, trackerProvider,
        preferencesProvider, contextProvider);
  }
}

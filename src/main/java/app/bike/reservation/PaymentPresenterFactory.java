/*
 * Builds presenter instances for dependency injection: the controller goes into the constructor,
 * and the session helper and analytics tracker are then set through the field injector. Each get
 * call resolves all three providers again and returns a new presenter, so nothing is cached here.
 */
package app.bike.reservation;

import app.ticketing.NetworkHelper;

import javax.inject.Provider;

import app.bike.VellaTiaController;

import analytics.VellaTiaAnalytics;

import dagger.internal.Factory;

public final class PaymentPresenterFactory implements Factory<VellaTiaPresenter> {
  private final Provider<VellaTiaController> apiProvider;
  private final Provider<NetworkHelper> sessionProvider;
  private final Provider<VellaTiaAnalytics> trackerProvider;

  public PaymentPresenterFactory(Provider<VellaTiaController> apiProvider, Provider<NetworkHelper> sessionProvider, Provider<VellaTiaAnalytics> trackerProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  public static PaymentPresenterFactory create(Provider<VellaTiaController> apiProvider, Provider<NetworkHelper> sessionProvider, Provider<VellaTiaAnalytics> trackerProvider) {
    return new PaymentPresenterFactory(apiProvider, sessionProvider, trackerProvider);
  }

  /**
   * The constructor runs first, so the presenter exists before its session and tracker fields are
   * set by the injector.
   */
  public static VellaTiaPresenter newInstance(Provider<VellaTiaController> apiProvider, Provider<NetworkHelper> sessionProvider, Provider<VellaTiaAnalytics> trackerProvider) {
    VellaTiaPresenter instance = new VellaTiaPresenter(apiProvider.get());
    PaymentPresenterInjector.injectSession(instance, sessionProvider.get());
    PaymentPresenterInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  @Override
  public VellaTiaPresenter get() {
    return newInstance(apiProvider, sessionProvider, trackerProvider);
  }
}

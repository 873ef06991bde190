/*
 * Builds a BasketPaymentRepository for Dagger in two steps. The constructor receives FeatureFlags,
 * BasketPaymentApi and CrashReporter, and then the PreferencesManager is assigned as a field
 * through PaymentPresenterMembersInjector. Every get() resolves all four providers again and
 * returns a fresh repository.
 */
package payment;

import app.config4.FeatureFlags;
import payment.BasketPaymentApi;
import com.selridex.app.persistence.PreferencesManager;
import app.util3.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<BasketPaymentRepository> {
  /**
   * Field names do not follow their types: serviceProvider gives FeatureFlags, sessionProvider
   * gives the BasketPaymentApi, and analyticsProvider gives the CrashReporter.
   */
  private final Provider<FeatureFlags> serviceProvider;

  private final Provider<BasketPaymentApi> sessionProvider;

  private final Provider<CrashReporter> analyticsProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  public PaymentPresenterFactory(Provider<FeatureFlags> serviceProvider,
      Provider<BasketPaymentApi> sessionProvider, Provider<CrashReporter> analyticsProvider,
      Provider<PreferencesManager> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PaymentPresenterFactory create(Provider<FeatureFlags> serviceProvider,
      Provider<BasketPaymentApi> sessionProvider, Provider<CrashReporter> analyticsProvider,
      Provider<PreferencesManager> preferencesProvider) {
    return new PaymentPresenterFactory(serviceProvider, sessionProvider, analyticsProvider, preferencesProvider);
  }

  public static BasketPaymentRepository newInstance(Provider<FeatureFlags> serviceProvider,
      Provider<BasketPaymentApi> sessionProvider, Provider<CrashReporter> analyticsProvider,
      Provider<PreferencesManager> preferencesProvider) {
    // The preferences are not a constructor argument, so until the next line this factory has set
    // no PreferencesManager on the instance.
    BasketPaymentRepository instance = new BasketPaymentRepository(serviceProvider.get(), sessionProvider.get(), analyticsProvider.get());
    PaymentPresenterMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  @Override
  public BasketPaymentRepository get() {
    return newInstance(serviceProvider, sessionProvider, analyticsProvider, preferencesProvider);
  }
}

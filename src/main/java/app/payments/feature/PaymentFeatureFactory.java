/*
 * Dependency-injection factory that builds a new PaymentFeatureImpl on each get() from a selection
 * listener and a FirstGroupApi2, both fetched from their providers at call time.
 */
package app.payments.feature;

import app.caltaren.booking.AdditionalOptionsSelectionListener;
import app.rail.net.FirstGroupApi2;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PaymentFeatureFactory implements Factory<PaymentFeatureImpl> {
  private final Provider<AdditionalOptionsSelectionListener> configProvider;

  private final Provider<FirstGroupApi2> storeProvider;

  public PaymentFeatureFactory(Provider<AdditionalOptionsSelectionListener> configProvider,
      Provider<FirstGroupApi2> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  public static PaymentFeatureFactory create(Provider<AdditionalOptionsSelectionListener> configProvider,
      Provider<FirstGroupApi2> storeProvider) {
    return new PaymentFeatureFactory(configProvider, storeProvider);
  }

  public static PaymentFeatureImpl newInstance(
      Provider<AdditionalOptionsSelectionListener> config, Provider<FirstGroupApi2> store) {
    // Arguments go in constructor order: the listener is passed as the config parameter and the
    // API as the store parameter.
    return new PaymentFeatureImpl(config.get(), store.get());
  }

  @Override
  public PaymentFeatureImpl get() {
    return newInstance(configProvider, storeProvider);
  }
}

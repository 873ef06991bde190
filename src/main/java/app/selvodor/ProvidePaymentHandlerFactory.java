/*
 * Hands out a PaymentHandler for Dagger by calling the module's provideSelvoDorAnalyticsEvents on
 * every get, with no other inputs.
 */
package app.selvodor;

import app.payment.handler.PaymentHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePaymentHandlerFactory implements Factory<PaymentHandler> {
  private final SelvoDorModule module;

  public ProvidePaymentHandlerFactory(SelvoDorModule module) {
    this.module = module;
  }

  public static ProvidePaymentHandlerFactory create(SelvoDorModule module) {
    return new ProvidePaymentHandlerFactory(module);
  }

  public static PaymentHandler provide(SelvoDorModule instance) {
    // The provided handler comes from provideSelvoDorAnalyticsEvents, not a method named
    // after the handler.
    return proxyProvideRxPaymentCardManager(instance);
  }

  public static PaymentHandler proxyProvideRxPaymentCardManager(SelvoDorModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(instance.provideSelvoDorAnalyticsEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentHandler get() {
    return provide(module);
  }
}

/*
 * Dagger factory that produces PaymentActions from a BasketPaymentRepository through
 * AppModule.providePaymentRepository. get() gives the stored provider to provideInstance, which
 * resolves the repository, and proxyProvide calls the module and throws a NullPointerException
 * with the fixed message when the result is null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.BasketPaymentRepository;
import payment.PaymentActions;

public final class ProvidePaymentActionsFactory implements Factory<PaymentActions> {
  private final AppModule module;

  /**
   * Resolved on every get(), so each PaymentActions request receives whatever repository instance
   * this provider returns at that time, shared or new depending on its scoping.
   */
  private final Provider<BasketPaymentRepository> basketPaymentRepositoryProvider;

  public ProvidePaymentActionsFactory(AppModule module,
      Provider<BasketPaymentRepository> basketPaymentRepositoryProvider) {
    this.module = module;
    this.basketPaymentRepositoryProvider = basketPaymentRepositoryProvider;
  }

  @Override public PaymentActions get() {
    return provideInstance(module, basketPaymentRepositoryProvider);
  }

  public static ProvidePaymentActionsFactory create(AppModule module,
      Provider<BasketPaymentRepository> basketPaymentRepositoryProvider) {
    return new ProvidePaymentActionsFactory(module, basketPaymentRepositoryProvider);
  }

  public static PaymentActions provideInstance(AppModule module,
      Provider<BasketPaymentRepository> basketPaymentRepositoryProvider) {
    return proxyProvide(module, basketPaymentRepositoryProvider.get());
  }

  public static PaymentActions proxyProvide(AppModule instance,
      BasketPaymentRepository basketPaymentRepository) {
    return Preconditions.checkNotNull(instance.providePaymentRepository(basketPaymentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

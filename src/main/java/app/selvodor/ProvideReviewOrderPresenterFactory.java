/*
 * Produces a ReviewOrderPresenter for Dagger by wrapping a PaymentPresenter. get pulls the
 * PaymentPresenter from its provider and passes it to the module's providePresenter. Each get
 * repeats both the lookup and the module call, and a null result is rejected.
 */
package app.selvodor;

import app.payment.PaymentPresenter;
import app.payment.ReviewOrderPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReviewOrderPresenterFactory implements Factory<ReviewOrderPresenter> {
  private final SelvoDorModule module;

  private final Provider<PaymentPresenter> paymentPresenterProvider;

  public ProvideReviewOrderPresenterFactory(
      SelvoDorModule module, Provider<PaymentPresenter> paymentPresenterProvider) {
    this.module = module;
    this.paymentPresenterProvider = paymentPresenterProvider;
  }

  public static ProvideReviewOrderPresenterFactory create(
      SelvoDorModule module, Provider<PaymentPresenter> paymentPresenterProvider) {
    return new ProvideReviewOrderPresenterFactory(module, paymentPresenterProvider);
  }

  public static ReviewOrderPresenter provide(
      SelvoDorModule instance, Provider<PaymentPresenter> paymentPresenterProvider) {
    // The payment presenter is taken from the provider on each call, so whether instances are
    // shared depends on that provider.
    return proxyProvidePresenter(instance, paymentPresenterProvider.get());
  }

  public static ReviewOrderPresenter proxyProvidePresenter(
      SelvoDorModule instance, PaymentPresenter paymentPresenter) {
    // A null from providePresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(paymentPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReviewOrderPresenter get() {
    return provide(module, paymentPresenterProvider);
  }
}

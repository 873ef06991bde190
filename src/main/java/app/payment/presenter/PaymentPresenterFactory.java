/*
 * Creates a PaymentPresenter from three providers. get forwards the stored providers to the static
 * newInstance, which resolves each one at call time. It passes them to the constructor in order:
 * the payment web view contract, the API instance, then the SchedulerProvider.
 */
package app.payment.presenter;

import javax.inject.Provider;

import app.payment.webview.PaymentWebViewContract;
import app.rail.net.FirstGroupApi2;
import app.rx.SchedulerProvider;
import dagger.internal.Factory;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {

  /**
   * Despite its name, this supplies the PaymentWebViewContract, the first constructor argument.
   */
  private final Provider<PaymentWebViewContract> repositoryProvider;

  /**
   * Despite its name, this supplies the API instance, passed second.
   */
  private final Provider<FirstGroupApi2> basketProvider;

  /**
   * Supplies the SchedulerProvider, passed third.
   */
  private final Provider<SchedulerProvider> sessionProvider;

  public PaymentPresenterFactory(
      Provider<PaymentWebViewContract> repositoryProvider,
      Provider<FirstGroupApi2> basketProvider,
      Provider<SchedulerProvider> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.basketProvider = basketProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentPresenter get() {
    return newInstance(repositoryProvider, basketProvider, sessionProvider);
  }

  public static PaymentPresenterFactory create(
      Provider<PaymentWebViewContract> repositoryProvider,
      Provider<FirstGroupApi2> basketProvider,
      Provider<SchedulerProvider> sessionProvider) {
    return new PaymentPresenterFactory(repositoryProvider, basketProvider, sessionProvider);
  }

  public static PaymentPresenter newInstance(
      Provider<PaymentWebViewContract> repositoryProvider,
      Provider<FirstGroupApi2> basketProvider,
      Provider<SchedulerProvider> sessionProvider) {
    return new PaymentPresenter(
        repositoryProvider.get(),
        basketProvider.get(),
        sessionProvider.get());
  }
}

/*
 * Factory that builds a new PaymentPresenter from six injected providers. The providers are kept
 * as given and are only read when the presenter is built. Each get() asks every provider for its
 * value and passes the six values to the PaymentPresenter constructor in a fixed order. Two get()
 * calls therefore give two separate presenters.
 */
package app.payment;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import app.notice.NoticeView;
import app.rx.SchedulerProvider;
import payment.PaymentActions;
import dagger.internal.Factory;

public final class ReviewOrderPresenterFactory implements Factory<PaymentPresenter> {
  /**
   * The field names do not match the types they supply; this one supplies the SchedulerProvider.
   * Position in the constructor call, not the name, decides which parameter each value fills.
   */
  private final javax.inject.Provider<SchedulerProvider> orderRepository;

  private final javax.inject.Provider<NoticeView> paymentRepository;

  private final javax.inject.Provider<PreferencesManager> preferences;

  private final javax.inject.Provider<PaymentActions> analytics;

  private final javax.inject.Provider<cards.CardRepository> cardRepository;

  private final javax.inject.Provider<Context> context;

  public ReviewOrderPresenterFactory(
      javax.inject.Provider<SchedulerProvider> orderRepository,
      javax.inject.Provider<NoticeView> paymentRepository,
      javax.inject.Provider<PreferencesManager> preferences,
      javax.inject.Provider<PaymentActions> analytics,
      javax.inject.Provider<cards.CardRepository> cardRepository,
      javax.inject.Provider<Context> context) {
    this.orderRepository = orderRepository;
    this.paymentRepository = paymentRepository;
    this.preferences = preferences;
    this.analytics = analytics;
    this.cardRepository = cardRepository;
    this.context = context;
  }

  public static ReviewOrderPresenterFactory create(
      javax.inject.Provider<SchedulerProvider> orderRepository,
      javax.inject.Provider<NoticeView> paymentRepository,
      javax.inject.Provider<PreferencesManager> preferences,
      javax.inject.Provider<PaymentActions> analytics,
      javax.inject.Provider<cards.CardRepository> cardRepository,
      javax.inject.Provider<Context> context) {
    return new ReviewOrderPresenterFactory(
        orderRepository, paymentRepository, preferences, analytics, cardRepository, context);
  }

  public static PaymentPresenter newInstance(
      javax.inject.Provider<SchedulerProvider> orderRepository,
      javax.inject.Provider<NoticeView> paymentRepository,
      javax.inject.Provider<PreferencesManager> preferences,
      javax.inject.Provider<PaymentActions> analytics,
      javax.inject.Provider<cards.CardRepository> cardRepository,
      javax.inject.Provider<Context> context) {
    // Arguments follow the constructor's order: schedulers, notice view, preferences, payment
    // actions, card repository, then context. Swapping two providers of different types fails to
    // compile, but the order must still match the constructor.
    return new PaymentPresenter(
        orderRepository.get(),
            paymentRepository.get(),
        preferences.get(),
        analytics.get(),
            cardRepository.get(),
        context.get());
  }

  @Override
  public PaymentPresenter get() {
    // Calls newInstance with the stored providers, so each call builds a new presenter rather than
    // reusing an earlier one.
    return newInstance(orderRepository, paymentRepository, preferences, analytics, cardRepository, context);
  }
}

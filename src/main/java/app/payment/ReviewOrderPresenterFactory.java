package app.payment;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import app.notice.NoticeView;
import app.rx.SchedulerProvider;
import payment.PaymentActions;
import v60.d_2;

/**
 * Builds a new PaymentPresenter on each get() from six providers; the field names do not match the
 * types they hold.
 */
public final class ReviewOrderPresenterFactory implements d_2<PaymentPresenter> {
  /**
   * Holds a SchedulerProvider despite the orderRepository name.
   */
  private final w70.a_2<SchedulerProvider> orderRepository;

  /**
   * Holds a NoticeView despite the paymentRepository name.
   */
  private final w70.a_2<NoticeView> paymentRepository;

  private final w70.a_2<PreferencesManager> preferences;

  /**
   * Holds PaymentActions despite the analytics name.
   */
  private final w70.a_2<PaymentActions> analytics;

  private final w70.a_2<app.cards.CardRepository> cardRepository;

  private final w70.a_2<Context> context;

  public ReviewOrderPresenterFactory(
      w70.a_2<SchedulerProvider> orderRepository,
      w70.a_2<NoticeView> paymentRepository,
      w70.a_2<PreferencesManager> preferences,
      w70.a_2<PaymentActions> analytics,
      w70.a_2<app.cards.CardRepository> cardRepository,
      w70.a_2<Context> context) {
    this.orderRepository = orderRepository;
    this.paymentRepository = paymentRepository;
    this.preferences = preferences;
    this.analytics = analytics;
    this.cardRepository = cardRepository;
    this.context = context;
  }

  public static ReviewOrderPresenterFactory create(
      w70.a_2<SchedulerProvider> orderRepository,
      w70.a_2<NoticeView> paymentRepository,
      w70.a_2<PreferencesManager> preferences,
      w70.a_2<PaymentActions> analytics,
      w70.a_2<app.cards.CardRepository> cardRepository,
      w70.a_2<Context> context) {
    return new ReviewOrderPresenterFactory(
        orderRepository, paymentRepository, preferences, analytics, cardRepository, context);
  }

  /**
   * Argument order must match the PaymentPresenter constructor: scheduler, notice view,
   * preferences, actions, card repository, context. Swapping two arguments of the same type would
   * still compile.
   */
  public static PaymentPresenter newInstance(
      w70.a_2<SchedulerProvider> orderRepository,
      w70.a_2<NoticeView> paymentRepository,
      w70.a_2<PreferencesManager> preferences,
      w70.a_2<PaymentActions> analytics,
      w70.a_2<app.cards.CardRepository> cardRepository,
      w70.a_2<Context> context) {
    // Each provider is resolved once here, so the presenter keeps these instances for its
    // lifetime.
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
    return newInstance(orderRepository, paymentRepository, preferences, analytics, cardRepository, context);
  }
}

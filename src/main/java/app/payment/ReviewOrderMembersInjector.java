/*
 * Static helpers that each write one dependency straight into a field of a
 * PaymentCardsDialogFragment, so those fields must be reachable from this package.
 */
package app.payment;

import app.myaccount.injection.AppConfig;

import app.payment.wallet.SelvoDorView;

import app.payment.handler.PaymentHandler;

public final class ReviewOrderMembersInjector {

    public static void injectNavigator(PaymentCardsDialogFragment instance, AppConfig analytics) {
        // The AppConfig is stored in the field named analytics.
        instance.analytics = analytics;
    }

    public static void injectPaymentHandler(
            PaymentCardsDialogFragment instance, PaymentHandler paymentHandler) {
        // The PaymentHandler is stored in the field named paymentCardsAdapter.
        instance.paymentCardsAdapter = paymentHandler;
    }

    public static void injectPresenter(
            PaymentCardsDialogFragment instance, ReviewOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventLogger(
            PaymentCardsDialogFragment instance, SelvoDorView eventLogger) {
        // The SelvoDorView is stored as selvoDorController.
        instance.selvoDorController = eventLogger;
    }
}

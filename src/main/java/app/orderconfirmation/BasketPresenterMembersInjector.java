/*
 * Static setters that write a BasketPresenter and a SelvoDorView straight into an existing
 * OrderConfirmationFragment's fields after the fragment is constructed.
 */
package app.orderconfirmation;

import app.payment.wallet.SelvoDorView;

public final class BasketPresenterMembersInjector {
    public static void injectPresenter(OrderConfirmationFragment instance, BasketPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFlowHandler(OrderConfirmationFragment instance, SelvoDorView flowHandler) {
        // The flow handler is stored in the selvoDorController field.
        instance.selvoDorController = flowHandler;
    }
}

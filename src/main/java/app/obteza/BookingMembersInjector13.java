/*
 * Stores the given GarvoriaPurchasePresenter directly in the PaymentStatusFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector13 {
    public static void injectPresenter(PaymentStatusFragment paymentStatusFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        paymentStatusFragment.presenter = addPurchasePresenter;
    }
}

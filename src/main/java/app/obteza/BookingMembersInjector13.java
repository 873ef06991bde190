package app.obteza;

import s60.b_2;

public final class BookingMembersInjector13 implements b_2<PaymentStatusFragment> {
    /**
     * Overwrites the fragment's presenter field; the argument is stored as given.
     */
    public static void injectPresenter(PaymentStatusFragment paymentStatusFragment, AddPurchasePresenter addPurchasePresenter) {
        paymentStatusFragment.presenter = addPurchasePresenter;
    }
}

package app.obteza;

import s60.b_2;

public final class BookingMembersInjector10 implements b_2<AddPurchaseDetailsFragment> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectPresenter(AddPurchaseDetailsFragment addPurchaseDetailsFragment, AddPurchasePresenter addPurchasePresenter) {
        addPurchaseDetailsFragment.presenter = addPurchasePresenter;
    }
}

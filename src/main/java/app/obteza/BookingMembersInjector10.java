package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector10 implements MembersInjector<AddPurchaseDetailsFragment> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectPresenter(AddPurchaseDetailsFragment addPurchaseDetailsFragment, AddPurchasePresenter addPurchasePresenter) {
        addPurchaseDetailsFragment.presenter = addPurchasePresenter;
    }
}

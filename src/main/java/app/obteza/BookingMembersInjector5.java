package app.obteza;

import s60.b_2;

public final class BookingMembersInjector5 implements b_2<ResidencyProofFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(ResidencyProofFragment residencyProofFragment, AddPurchasePresenter addPurchasePresenter) {
        residencyProofFragment.presenter = addPurchasePresenter;
    }
}

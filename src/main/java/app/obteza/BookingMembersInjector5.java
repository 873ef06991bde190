package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector5 implements MembersInjector<ResidencyProofFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(ResidencyProofFragment residencyProofFragment, AddPurchasePresenter addPurchasePresenter) {
        residencyProofFragment.presenter = addPurchasePresenter;
    }
}

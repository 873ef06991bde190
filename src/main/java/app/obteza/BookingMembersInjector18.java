package app.obteza;

import s60.b_2;

public final class BookingMembersInjector18 implements b_2<ReviewAndPayFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(ReviewAndPayFragment reviewAndPayFragment, AddPurchasePresenter addPurchasePresenter) {
        reviewAndPayFragment.presenter = addPurchasePresenter;
    }
}

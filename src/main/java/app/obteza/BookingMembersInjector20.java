package app.obteza;

import s60.b_2;

public final class BookingMembersInjector20 implements b_2<ReviewAndPayCardSelectionFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(ReviewAndPayCardSelectionFragment reviewAndPayCardSelectionFragment, AddPurchasePresenter addPurchasePresenter) {
        reviewAndPayCardSelectionFragment.presenter = addPurchasePresenter;
    }
}

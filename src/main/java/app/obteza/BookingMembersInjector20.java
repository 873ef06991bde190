package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector20 implements MembersInjector<ReviewAndPayCardSelectionFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(ReviewAndPayCardSelectionFragment reviewAndPayCardSelectionFragment, AddPurchasePresenter addPurchasePresenter) {
        reviewAndPayCardSelectionFragment.presenter = addPurchasePresenter;
    }
}

package app.obteza;

import dagger.MembersInjector;

public final class BookingMembersInjector18 implements MembersInjector<ReviewAndPayFragment> {
    /**
     * Overwrites the fragment's presenter field with the given instance, null included.
     */
    public static void injectPresenter(ReviewAndPayFragment reviewAndPayFragment, AddPurchasePresenter addPurchasePresenter) {
        reviewAndPayFragment.presenter = addPurchasePresenter;
    }
}

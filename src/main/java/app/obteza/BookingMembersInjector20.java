/*
 * Stores the given GarvoriaPurchasePresenter in the presenter field of the
 * ReviewAndPayCardSelectionFragment, with no checks.
 */
package app.obteza;


public final class BookingMembersInjector20 {
    public static void injectPresenter(ReviewAndPayCardSelectionFragment reviewAndPayCardSelectionFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        reviewAndPayCardSelectionFragment.presenter = addPurchasePresenter;
    }
}

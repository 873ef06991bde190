/*
 * Stores the given GarvoriaPurchasePresenter directly in the ReviewAndPayFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector18 {
    public static void injectPresenter(ReviewAndPayFragment reviewAndPayFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        reviewAndPayFragment.presenter = addPurchasePresenter;
    }
}

/*
 * Stores the given GarvoriaPurchasePresenter directly in the ResidencyProofFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector5 {
    public static void injectPresenter(ResidencyProofFragment residencyProofFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        residencyProofFragment.presenter = addPurchasePresenter;
    }
}

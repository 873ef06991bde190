/*
 * Stores the given GarvoriaPurchasePresenter directly in the AddPurchaseDetailsFragment's
 * presenter field.
 */
package app.obteza;


public final class BookingMembersInjector10 {
    public static void injectPresenter(AddPurchaseDetailsFragment addPurchaseDetailsFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        addPurchaseDetailsFragment.presenter = addPurchasePresenter;
    }
}

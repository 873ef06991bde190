/*
 * Stores the given GarvoriaPurchasePresenter directly in the AddressFragment's presenter field.
 */
package app.obteza;


public final class BookingMembersInjector9 {
    public static void injectPresenter(AddressFragment addressFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        addressFragment.presenter = addPurchasePresenter;
    }
}

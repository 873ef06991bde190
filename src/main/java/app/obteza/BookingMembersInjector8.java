/*
 * Stores the given GarvoriaPurchasePresenter directly in the AddressEntryFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector8 {
    public static void injectPresenter(AddressEntryFragment addressEntryFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        addressEntryFragment.presenter = addPurchasePresenter;
    }
}

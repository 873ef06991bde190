/*
 * Stores the given GarvoriaPurchasePresenter directly in the GarvoriaAddressFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector16 {
    public static void injectPresenter(GarvoriaAddressFragment garvoriaAddressFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        garvoriaAddressFragment.presenter = addPurchasePresenter;
    }
}

/*
 * Stores the given GarvoriaPurchasePresenter directly in the GarvoriaDetailsFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector {
    public static void injectPresenter(GarvoriaDetailsFragment garvoriaDetailsFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        garvoriaDetailsFragment.presenter = addPurchasePresenter;
    }
}

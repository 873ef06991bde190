/*
 * Stores the given GarvoriaPurchasePresenter directly in the AddGarvoriaDetailsFragment's
 * presenter field.
 */
package app.obteza;


public final class BookingMembersInjector14 {
    public static void injectPresenter(AddGarvoriaDetailsFragment addGarvoriaDetailsFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        addGarvoriaDetailsFragment.presenter = addPurchasePresenter;
    }
}

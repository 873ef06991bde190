/*
 * Stores the given GarvoriaPurchasePresenter directly in the ExistingGarvoriaFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector2 {
    public static void injectPresenter(ExistingGarvoriaFragment existingGarvoriaFragment, GarvoriaPurchasePresenter addPurchasePresenter) {
        existingGarvoriaFragment.presenter = addPurchasePresenter;
    }
}

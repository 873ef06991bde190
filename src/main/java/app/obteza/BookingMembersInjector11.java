/*
 * Stores the given GarvoriaTypesPresenter in the PassportDetailsFragment's viewModel field, with
 * no checks.
 */
package app.obteza;


public final class BookingMembersInjector11 {
    public static void injectRouter(PassportDetailsFragment passportDetailsFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        passportDetailsFragment.viewModel = garvoriaTypesPresenter;
    }
}

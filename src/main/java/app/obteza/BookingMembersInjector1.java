/*
 * Stores the given GarvoriaTypesPresenter in the GarvoriaDetailsFragment2's viewModel field, with
 * no checks.
 */
package app.obteza;


public final class BookingMembersInjector1 {
    public static void injectRouter(GarvoriaDetailsFragment2 garvoriaDetailsFragment2, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaDetailsFragment2.viewModel = garvoriaTypesPresenter;
    }
}

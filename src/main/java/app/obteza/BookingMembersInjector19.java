/*
 * Stores the given GarvoriaTypesPresenter in the GarvoriaDetailsFragment4's presenter field, with
 * no checks.
 */
package app.obteza;


public final class BookingMembersInjector19 {
    public static void injectRouter(GarvoriaDetailsFragment4 garvoriaDetailsFragment4, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaDetailsFragment4.presenter = garvoriaTypesPresenter;
    }
}

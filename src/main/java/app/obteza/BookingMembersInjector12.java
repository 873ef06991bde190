/*
 * Stores the given GarvoriaTypesPresenter in the GarvoriaDetailsFragment3's presenter field, with
 * no checks.
 */
package app.obteza;


public final class BookingMembersInjector12 {
    public static void injectRouter(GarvoriaDetailsFragment3 garvoriaDetailsFragment3, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaDetailsFragment3.presenter = garvoriaTypesPresenter;
    }
}

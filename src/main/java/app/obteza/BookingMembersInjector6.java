/*
 * Stores the given GarvoriaTypesPresenter directly in the GarvoriaInfoFragment's presenter field.
 */
package app.obteza;


public final class BookingMembersInjector6 {
    public static void injectRouter(GarvoriaInfoFragment garvoriaInfoFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        garvoriaInfoFragment.presenter = garvoriaTypesPresenter;
    }
}

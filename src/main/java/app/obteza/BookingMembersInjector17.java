/*
 * Stores the given GarvoriaTypesPresenter directly in the EeaFieldsFragment's presenter field.
 */
package app.obteza;


public final class BookingMembersInjector17 {
    public static void injectRouter(EeaFieldsFragment eeaFieldsFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        eeaFieldsFragment.presenter = garvoriaTypesPresenter;
    }
}

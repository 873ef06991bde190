/*
 * Stores the given GarvoriaTypesPresenter directly in the DrivingLicenceFragment's presenter
 * field.
 */
package app.obteza;


public final class BookingMembersInjector4 {
    public static void injectRouter(DrivingLicenceFragment drivingLicenceFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        drivingLicenceFragment.presenter = garvoriaTypesPresenter;
    }
}

package app.obteza;

import s60.b_2;

public final class BookingMembersInjector4 implements b_2<DrivingLicenceFragment> {
    /**
     * Stores the presenter in the fragment's presenter field, replacing any previous one.
     */
    public static void injectRouter(DrivingLicenceFragment drivingLicenceFragment, GarvoriaTypesPresenter garvoriaTypesPresenter) {
        drivingLicenceFragment.presenter = garvoriaTypesPresenter;
    }
}
